// The facade name NeighborsThemeKt is the object of the compiled forms (NeighborsThemeKt.kt).
@file:JvmName("NeighborsThemeComposables")

package com.elveno.core.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NeighborsTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = NeighborsColors.Coral,
            onPrimary = Color.White,
            secondary = NeighborsColors.Teal,
            background = NeighborsColors.Canvas,
            surface = Color.White,
            onSurface = NeighborsColors.Ink,
            error = NeighborsColors.CoralDark,
        ),
        content = content,
    )
}

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = NeighborsColors.Ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun RoseButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = NeighborsThemeInvoker() as () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = NeighborsColors.Coral, contentColor = Color.White),
    ) {
        Text(text, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun StatusPill(text: String, modifier: Modifier = Modifier, color: Color = NeighborsColors.Mist) {
    Text(
        text,
        modifier.background(color, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 5.dp),
        color = NeighborsColors.Ink,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

@Composable
fun MetadataRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = NeighborsColors.Muted, fontSize = 13.sp)
        Text(value, color = NeighborsColors.Ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun NeighborsCard(modifier: Modifier = Modifier, color: Color = Color.White, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        border = BorderStroke(1.dp, NeighborsColors.Line),
    ) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(10.dp), content = content)
    }
}

@Composable
fun RoseGradientHeader(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(listOf(NeighborsColors.Coral, NeighborsColors.CoralDark)))
            .padding(horizontal = 18.dp, vertical = 24.dp),
        Arrangement.spacedBy(6.dp),
    ) {
        Text(title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = Color.White.copy(alpha = 0.9f), fontSize = 14.sp)
    }
}

// Compiled-form calls (explicit composer, `$changed`, `$default`; a null modifier is the defaulted
// one) from the Kotlin files written that way.

@JvmName("SectionTitleCompiled")
fun SectionTitle(text: String, modifier: Modifier?, composer: Composer?, changed: Int, default: Int) {
    NeighborsThemeKt.run(composer, changed) { SectionTitle(text, modifier ?: Modifier) }
}

@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import V.asComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The app's shared composables (facade MainActivityKt, as the compiled callers name it).

@Composable
fun SectionHeader(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = NeighborsColors.Ink, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(subtitle, color = NeighborsColors.CoralDark, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(text, color = NeighborsColors.Muted, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun PhysicalCard(modifier: Modifier = Modifier, color: Color = Color.White, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier
            .fillMaxWidth()
            .shadow(6.dp, shape)
            .background(color, shape)
            .border(1.dp, NeighborsColors.Line, shape)
            .padding(16.dp),
        Arrangement.spacedBy(10.dp),
        content = content,
    )
}

@Composable
fun ThreeDIconTile(
    icon: ImageVector,
    label: String,
    modifier: Modifier = Modifier,
    color: Color = NeighborsColors.Coral,
    softColor: Color = NeighborsColors.CoralSoft,
) {
    val shape = RoundedCornerShape(14.dp)
    Box(
        modifier
            .size(52.dp)
            .shadow(4.dp, shape)
            .background(Brush.verticalGradient(listOf(Color.White, softColor)), shape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, label, tint = color)
    }
}

@Composable
fun WorkerEditorHeading(icon: ImageVector, title: String, value: String) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        ThreeDIconTile(icon, title)
        Column {
            Text(title, color = NeighborsColors.Ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(value, color = NeighborsColors.Muted, fontSize = 13.sp)
        }
    }
}

@Composable
fun ProfileStat(value: String, label: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = NeighborsColors.Ink, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = NeighborsColors.Muted, fontSize = 12.sp)
    }
}

@Composable
fun HomeUtilityButton(icon: ImageVector, label: String, color: Color, softColor: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier.clip(RoundedCornerShape(12.dp)).background(softColor).clickable(onClick = onClick).padding(12.dp),
        Arrangement.spacedBy(6.dp),
        Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, tint = color)
        Text(label, color = NeighborsColors.Ink, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
fun ProfileMenuRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        Icon(icon, null, tint = NeighborsColors.Coral)
        Column(Modifier.weight(1f)) {
            Text(title, color = NeighborsColors.Ink, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = NeighborsColors.Muted, fontSize = 12.sp)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = NeighborsColors.Muted)
    }
}

@Composable
fun <T> DropdownSelector(label: String, selectedValue: T, options: Collection<T>, optionLabel: (T) -> String, onSelected: (T) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        OutlinedTextField(
            optionLabel(selectedValue),
            {},
            Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { Icon(Icons.Filled.ArrowDropDown, null) },
        )
        Box(Modifier.matchParentSize().clickable { expanded.value = true })
        DropdownMenu(expanded.value, { expanded.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(optionLabel(option)) }, onClick = {
                    expanded.value = false
                    onSelected(option)
                })
            }
        }
    }
}

// A local URI, https URL or backend media key, loaded through NeighborsImageCache; fallbackText
// shows while it loads or when it fails.
@Composable
fun UriImage(
    uri: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    authToken: String? = null,
    maxPx: Int = 720,
    fallbackText: String? = null,
) {
    val context = LocalContext.current
    val state by produceState<CachedImageState>(CachedImageState.Loading, uri, authToken, maxPx) {
        val bitmap = withContext(Dispatchers.IO) {
            runCatching { uri?.let { NeighborsImageCache.load(context, it, authToken, maxPx) } }.getOrNull()
        }
        value = if (bitmap == null) CachedImageState.Failed else CachedImageState.Loaded(bitmap)
    }
    when (val image = state) {
        is CachedImageState.Loaded -> Image(image.bitmap, fallbackText, modifier, contentScale = contentScale)
        else -> Box(modifier.background(NeighborsColors.Mist), contentAlignment = Alignment.Center) {
            if (fallbackText != null) Text(fallbackText, color = NeighborsColors.Muted, fontSize = 12.sp)
        }
    }
}

// The chosen photos in a row (PhotoPickerItemContent draws each, with its remove button) under a
// title and an add button.
@Composable
fun PhotoPickerPanel(title: String, photos: List<String>, authToken: String? = null, onAddPhoto: () -> Unit, onRemovePhoto: (Int) -> Unit) {
    val item = remember(photos, authToken, onRemovePhoto) { PhotoPickerItemContent(photos, authToken, onRemovePhoto) }
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(title, color = NeighborsColors.Ink, fontWeight = FontWeight.SemiBold)
            OutlinedButton(onAddPhoto) {
                Icon(Icons.Filled.AddAPhoto, null)
                Text("Add photo", Modifier.padding(start = 6.dp))
            }
        }
        if (photos.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(photos.size) { index -> item.invoke(this, index) }
            }
        }
    }
}

// A job's evidence in the order it was recorded: what, who, when, where and the note.
@Composable
internal fun EvidenceTimelinePanel(evidence: List<LocalJobEvidence>) {
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        SectionLabel("Evidence timeline")
        if (evidence.isEmpty()) Text("No evidence yet", color = NeighborsColors.Muted, fontSize = 13.sp)
        evidence.sortedBy { it.createdAt.orEmpty() }.forEach { item ->
            MetadataRow("${item.type.replace('_', ' ')} - ${item.actorName}", item.createdAt.orEmpty())
            item.locationLabel?.let { Text(it, color = NeighborsColors.Muted, fontSize = 12.sp) }
            item.note?.let { Text(it, color = NeighborsColors.Ink, fontSize = 13.sp) }
        }
    }
}

// A round photo, or the first letter of contentDescription when there is none; size is in dp.
@Composable
fun Avatar(uri: String?, size: Int, modifier: Modifier = Modifier, mediaAccessToken: String? = null, contentDescription: String? = null) {
    Box(modifier.size(size.dp).clip(CircleShape).background(NeighborsColors.CoralSoft), contentAlignment = Alignment.Center) {
        if (uri.isNullOrBlank()) {
            Text(contentDescription?.take(1)?.uppercase().orEmpty(), color = NeighborsColors.CoralDark, fontWeight = FontWeight.Bold)
        } else {
            UriImage(uri, Modifier.fillMaxSize(), ContentScale.Crop, mediaAccessToken, size * 3, contentDescription?.take(1))
        }
    }
}

fun Modifier.neighborsPanel(): Modifier =
    background(Color.White, RoundedCornerShape(8.dp)).border(1.dp, NeighborsColors.Line, RoundedCornerShape(8.dp))

@Composable
fun NeighborsPrimaryButton(label: String, onClick: () -> Unit, enabled: Boolean = true, modifier: Modifier = Modifier) {
    RoseButton(label, modifier, enabled, onClick)
}

@Composable
fun NeighborsTextButton(text: String, onClick: () -> Unit, enabled: Boolean = true, modifier: Modifier = Modifier) {
    TextButton(onClick, modifier, enabled) {
        Text(text, color = NeighborsColors.CoralDark, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun NeighborsTextField(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    minHeight: Int = 56,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    OutlinedTextField(
        value,
        onChange,
        modifier.heightIn(min = minHeight.dp),
        enabled,
        label = { Text(label) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
    )
}

// The initial of a name in a small circle.
@Composable
fun neighborAvatar(name: String) = Avatar(null, 36, contentDescription = name)

// What ThemePreview shows inside NeighborsTheme: a card with the design system's pieces.
internal val ThemePreviewContent: @Composable () -> Unit = {
    NeighborsCard {
        SectionTitle("Neighbors")
        MetadataRow("Region", "Central district")
        StatusPill("Phone verified")
        RoseButton("Continue")
    }
}

// Compiled-form calls (explicit composer, `$changed`, `$default`; a null modifier is the defaulted
// one) from the Kotlin files written that way.

@Suppress("UNCHECKED_CAST")
internal fun runOn(composer: Composer?, changed: Int, content: @Composable () -> Unit) = V.runComposable(composer, changed or 1, content)

@JvmName("SectionHeaderCompiled")
fun SectionHeader(title: String, subtitle: String, modifier: Modifier?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { SectionHeader(title, subtitle, modifier ?: Modifier) }

@Suppress("UNCHECKED_CAST")
@JvmName("PhotoPickerPanelCompiled")
fun PhotoPickerPanel(title: String, photos: List<String>, authToken: String?, onAddPhoto: () -> Unit, onRemovePhoto: (Int) -> Unit, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { PhotoPickerPanel(title, photos, authToken, onAddPhoto, onRemovePhoto) }

@JvmName("AvatarCompiled")
fun Avatar(uri: String?, size: Int, modifier: Modifier?, mediaAccessToken: String?, contentDescription: String?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { Avatar(uri, size, modifier ?: Modifier, mediaAccessToken, contentDescription) }

@JvmName("WorkerEditorHeadingCompiled")
fun WorkerEditorHeading(icon: ImageVector, title: String, value: String, composer: Composer?, changed: Int) =
    runOn(composer, changed) { WorkerEditorHeading(icon, title, value) }

@Suppress("UNCHECKED_CAST")
@JvmName("PhysicalCardCompiled")
fun PhysicalCard(modifier: Modifier?, color: Color, content: Any?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { PhysicalCard(modifier ?: Modifier, color, content.asComposable<@Composable ColumnScope.() -> Unit>()) }

// ThemeFunction2 kind 0: PhysicalCard(modifier, color, content), the tinted twin of NeighborsCard.
@Suppress("UNCHECKED_CAST")
fun tintedContainer(style: Modifier?, seed: Long, content: V3.g_2<*, *, *, *>, changed: Int, default: Int, composer: Composer, force: Int): Any = runOn(composer, changed) {
    val color = if ((default and 2) != 0) Color.White else Color(seed.toULong())
    PhysicalCard(style ?: Modifier, color, content.asComposable<@Composable ColumnScope.() -> Unit>())
}

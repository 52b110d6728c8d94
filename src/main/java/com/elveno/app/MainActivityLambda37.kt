/*
 * Row-scoped content that shows a phone icon, an 8 dp spacer and then the label "Edit in phone".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MainActivityLambda37 {
/**
 * The icon's contentDescription is null, so accessibility services treat it as decorative and read
 * only the label beside it.
 */
val lambda: @Composable RowScope.() -> Unit = {
    Icon(
    Icons.Default.Phone, contentDescription = null
    )
    Spacer(Modifier.width(8.dp))
    Text(text = "Edit in phone")
}
}

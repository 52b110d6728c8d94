/*
 * Shows a forward "Next month" arrow. It reuses the auto-mirrored back arrow and turns it 180
 * degrees in its graphics layer. The turn happens at draw time, so the icon's layout size does not
 * change.
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object MainActivityLambda33 {
val lambda: @Composable () -> Unit = {
    Icon(
    Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = "Next month",
    modifier = Modifier.graphicsLayer(rotationZ = 180f)
    )
}
}

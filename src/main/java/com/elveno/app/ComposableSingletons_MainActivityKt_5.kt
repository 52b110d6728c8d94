package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.ui.graphics.Color

/**
 * The icon has a spoken description, and its tint comes from Color.White, not NeighborsColors.
 */
internal val ComposableSingletons_MainActivityKt_5: @Composable () -> Unit = { Icon(Icons.Rounded.Edit, "Photo actions", tint = Color.White) }

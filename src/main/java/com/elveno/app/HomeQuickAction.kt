package com.elveno.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A tile of the customer home's quick-action grid. */
internal data class HomeQuickAction(val label: String, val icon: ImageVector, val color: Color)

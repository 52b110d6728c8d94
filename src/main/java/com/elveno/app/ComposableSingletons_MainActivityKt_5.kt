package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The icon has a spoken description, and its tint comes from g0.u.c, not NeighborsColors.
 */
internal val ComposableSingletons_MainActivityKt_5: @Composable () -> Unit = { Icon(q0.c.u(), "Photo actions", tint = g0.u.c) }

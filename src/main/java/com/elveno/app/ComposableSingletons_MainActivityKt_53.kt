package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * A null contentDescription marks this icon as decorative, so accessibility services skip it.
 */
internal val ComposableSingletons_MainActivityKt_53: @Composable () -> Unit = {
    Icon(v4.l.z(), contentDescription = null)
}

package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

/**
 * Screen readers read the description aloud, and the icon uses the rose design-system tint.
 */
internal val ComposableSingletons_MainActivityKt_46: @Composable () -> Unit = { Icon(v4.d.N(), "Share current location", tint = NeighborsColors.rose) }

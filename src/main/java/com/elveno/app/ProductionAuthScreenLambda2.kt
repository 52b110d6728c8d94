/*
 * Renders the auth screen header as one lazy list item, using the design system's rose gradient
 * header with the app title and a note on how SMS is used.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

internal object ProductionAuthScreenLambda2 {
    @JvmStatic
    @Composable
    operator fun invoke(content: LazyItemScope) {
        RoseGradientHeader(title = "Neighbors", subtitle = "Sign in securely. SMS is reserved for verification and recovery.")
    }
}

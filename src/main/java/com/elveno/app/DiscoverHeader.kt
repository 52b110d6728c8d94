/*
 * Renders the shared rose gradient header with the Discover title and subtitle.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

/**
 * The LazyItemScope receiver means it can only be invoked as a lazy-list item.
 */
internal val DiscoverHeader: @Composable LazyItemScope.() -> Unit = {
    RoseGradientHeader("Discover", "Curated updates and safety guidance.")
}

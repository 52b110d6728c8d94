/*
 * Renders ChatEmptyState as one lazy list item, taking no item data.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_45: @Composable LazyItemScope.() -> Unit = { ChatEmptyState() }

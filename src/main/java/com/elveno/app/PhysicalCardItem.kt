/*
 * Lazy-list item that places PhysicalCardContent inside a PhysicalCard with 18 dp horizontal
 * padding and the design system's mint colour.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors

/**
 * The cast lets PhysicalCardContent be passed as the card's ColumnScope content lambda.
 */
internal val PhysicalCardItem: @Composable LazyItemScope.() -> Unit = {
    PhysicalCard(modifier = Modifier.padding(horizontal = 18.dp), NeighborsColors.mint, content = PhysicalCardContent as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
}

/*
 * Wraps the inbox empty state from MainActivityLambda31 in a PhysicalCard with 18 dp horizontal
 * padding, as one lazy list item.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MainActivityLambda38 {
val lambda: @Composable LazyItemScope.() -> Unit = {
    PhysicalCard(
    Modifier.padding(horizontal = 18.dp),
    content = MainActivityLambda31.lambda
)
}
}

/*
 * Supplies a lazy list item that is only a 14dp-tall spacer, so it adds vertical space and shows
 * nothing.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ComposableSingletons_MainActivityKt_58: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(14.dp))
}

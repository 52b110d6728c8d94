/*
 * Renders the load-more row of the jobs list: a full-width click target, inset 18dp, that raises
 * the shared visibleLimit counter. For example, with 30 filtered jobs a limit of 24 becomes 30
 * rather than 36, and further clicks leave it at 30.
 */
package com.elveno.app

import K.t1_2
import V.asComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LoadMoreItemContent(private val visibleLimit: MutableIntState, private val filtered: List<LocalJob>) {
    @Composable
    fun LazyItemScope.Content() {
        // Shows 12 more jobs, never past the end of the filtered list
        val onClick = { visibleLimit.intValue = (visibleLimit.intValue + 12).coerceAtMost(filtered.size) }
        val modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
        t1_2.f(
            onClick = onClick,
            modifier = modifier,
            content = `ComposableSingletons$MainActivityKt`.`lambda$_365106580`.asComposable(),
        )
    }
}

/*
 * Shows the no-workers card: a white NeighborsCard padded 18 dp horizontally, whose body is
 * NoWorkersCardContent wired to onPostJob so its button starts posting a job.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import androidx.compose.ui.graphics.Color

internal class NoWorkersCard(
    private val onPostJob: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        NeighborsCard(Modifier.padding(horizontal = 18.dp), Color.White, content = { NoWorkersCardContent(onPostJob)(this) })
    }
}

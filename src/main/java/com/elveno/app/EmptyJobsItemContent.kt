/*
 * Renders the empty jobs state as a lazy-list item: a white NeighborsCard, inset 18dp
 * horizontally, whose body hands the same user and onPostJob callback to EmptyJobsCardContent.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import androidx.compose.ui.graphics.Color

internal class EmptyJobsItemContent(private val user: LocalUser, private val onPostJob: () -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        val modifier1 = Modifier.padding(horizontal = 18.dp)
        NeighborsCard(
            modifier1,
            Color.White,
        ) {
            // with() supplies the dispatch receiver that the member extension Content needs to be
            // called.
            with(EmptyJobsCardContent(user, onPostJob)) {
                Content()
            }
        }
    }
}

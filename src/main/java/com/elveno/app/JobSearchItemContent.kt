/*
 * Wraps the job search header as a lazy-list item: a NeighborsCard, inset 18dp horizontally, whose
 * body is a JobSearchCardContent built from the same seven values, passed through unchanged. Both
 * MutableStates are handed over by reference, so the inner content works on the caller's own state
 * objects.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard

internal class JobSearchItemContent(
    private val queryState: MutableState<String>,
    private val user: LocalUser,
    private val onPostJob: () -> Unit,
    private val statusOptions: List<String>,
    private val filterState: MutableState<String>,
    private val filtered: List<LocalJob>,
    private val baseJobs: List<LocalJob>,
) {
    @Composable
    fun LazyItemScope.Content() {
        val modifier1 = Modifier.padding(horizontal = 18.dp)
        NeighborsCard(modifier1) {
            with(
                JobSearchCardContent(
                    queryState = queryState,
                    user = user,
                    onPostJob = onPostJob,
                    statusOptions = statusOptions,
                    filterState = filterState,
                    filtered = filtered,
                    baseJobs = baseJobs
                )
            ) {
                // A fresh JobSearchCardContent is constructed on every recomposition of this item.
                Content()
            }
        }
    }
}

/*
 * Draws the "Needs attention" section header. Its count is the message jobs plus the action jobs;
 * for example, two message jobs and three action jobs give "5".
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActivityCenterNeedsAttentionHeader(
    private val actionJobs: List<LocalJob>,
    private val messageJobs: List<LocalJob>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A job that is in both lists is counted twice.
        SectionHeader(
            "Needs attention",
            (messageJobs.size + actionJobs.size).toString(),
            Modifier.padding(horizontal = 18.dp)
        )
    }
}

/*
 * Draws the "Active work" section header as a lazy list item, with the number of active jobs as
 * its count text.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActivityCenterActiveWorkHeader(
    private val activeJobs: List<LocalJob>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An empty list shows "0".
        SectionHeader(
            "Active work",
            activeJobs.size.toString(),
            Modifier.padding(horizontal = 18.dp)
        )
    }
}

/*
 * Draws the search header of the jobs list inside a card's column. It holds a single-line search
 * field bound to queryState, status filter chips bound to filterState, and two pills with counts.
 * Customers also get a post button. Reading queryState.value during composition makes the card
 * recompose as the query changes. Both counts come from lists the caller supplies, so nothing is
 * filtered here.
 */
package com.elveno.app

import K.k1_2
import V.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.StatusPill

internal class JobSearchCardContent(
    private val queryState: MutableState<String>,
    private val user: LocalUser,
    private val onPostJob: () -> Unit,
    private val statusOptions: List<String>,
    private val filterState: MutableState<String>,
    private val filtered: List<LocalJob>,
    private val baseJobs: List<LocalJob>,
) {
    @Composable
    fun ColumnScope.Content() {
        val query = queryState.value
        val modifier = Modifier.fillMaxWidth()
        // The search text is capped at 80 characters
        val onValueChange = DispatchFunction(queryState, 2) as (String) -> Unit
        k1_2.a(
            value = query,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { JobSearchPlaceholder(user) },
            leadingIcon = `ComposableSingletons$MainActivityKt`.`lambda$_1226359045`.asComposable(),
            singleLine = true,
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            JobSearchFilterChips(statusOptions, filterState)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val results = filtered.size
            // Pluralises the count: 1 gives "1 result", while 0 and 3 give "0 results" and "3
            // results".
            StatusPill(results.toString() + " result" + if (results == 1) "" else "s")
            // Counted from baseJobs, not filtered, so this pill need not agree with the results
            // pill beside it.
            val openCount = baseJobs.count { it.status == JobStatus.Open }
            StatusPill("$openCount open", color = NeighborsColors.Amber)
        }
        // The button appears only for the Customer role.
        if (user.role == UserRole.Customer) {
            RoseButton(
                text = "Post a job",
                modifier = Modifier.fillMaxWidth(),
                onClick = onPostJob,
            )
        }

    }
}

/*
 * Draws one filter chip for each checklist option in a flow row. A chip is selected while the
 * shared list contains its option. A tap assigns a newly built list to the state instead of
 * changing the old one, so the state sees the change and the chips redraw.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class PostJobChecklistChips(
    private val checklistOptions: List<String>,
    private val proofChecklist: MutableState<List<String>>,
) {
    @Composable
    fun invoke(scope: FlowRowScope) {
        // Toggle example: with [A, B], tapping B gives [A]. Tapping C then gives [A, C], since
        // plus appends at the end.
        checklistOptions.forEach { item ->
            FilterChip(
                selected = proofChecklist.value.contains(item),
                onClick = androidx.compose.runtime.remember(proofChecklist, item) {
                    {
                        // Toggle the item in the checklist
                        proofChecklist.value = if (proofChecklist.value.contains(item)) proofChecklist.value - item else proofChecklist.value + item
                    }
                },
                label = { PostJobChecklistChipLabel(item).invoke() },
            )
        }
    }
}

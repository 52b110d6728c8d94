/*
 * Shows the evidence timeline panel for the given evidence list as one lazy-list item.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class EvidenceTimelineContent(
    private val evidence: List<LocalJobEvidence>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EvidenceTimelinePanel(evidence = evidence)
    }

}

/*
 * Lays out a job's detail card inside a caller's column, from title and status down to the
 * evidence panels. All data comes in through the constructor, and the only outgoing event is
 * onOpenChat.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

internal class JobDetailCardContent(
    private val job: LocalJob,
    private val user: LocalUser,
    private val mediaAccessToken: String,
    private val evidence: List<LocalJobEvidence>,
    private val onOpenChat: () -> Unit,
) {
    @Composable
    fun ColumnScope.invoke() {
        // Title and status share one line; the remaining details stack in the card's column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            SectionTitle(job.title)
            StatusPill(job.status.name)
        }
        MetadataRow(job.category, job.budget)
        MetadataRow("Location", job.location)
        MetadataRow("Schedule", job.schedule)
        Text(job.description)
        // Everyone sees the same jobConfidence score; only the label depends on role, reading
        // "Quote confidence" for a Worker and "Job confidence" for any other role.
        JobConfidencePanel(
            confidence = jobConfidence(job),
            label = if (user.role == UserRole.Worker) "Quote confidence" else "Job confidence",
        )
        // mediaAccessToken is only handed to the gallery, and a job with no photos leaves the
        // gallery out entirely.
        if (job.photoUris.isNotEmpty()) {
            PhotoGallery(job.photoUris, mediaAccessToken)
        }
        AssurancePanel(job.assuranceState, job.issueReport, evidence)
        EvidenceTimelinePanel(evidence)
        // Chat is offered for any status other than Open or Requested; an Open job, for instance,
        // renders no chat button.
        if (job.status != JobStatus.Open && job.status != JobStatus.Requested) {
            RoseButton("Open chat", Modifier.fillMaxWidth(), onClick = onOpenChat)
        }
    }
}

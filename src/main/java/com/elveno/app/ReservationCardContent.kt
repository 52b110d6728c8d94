/*
 * Renders the content of one reservation card: job metadata, assurance and evidence panels, a
 * reviewed badge, Details and Message buttons, at most one action chosen by role and status, and
 * dispute controls when the job allows them. All inputs come in through the constructor and are
 * read on each call to invoke. User actions leave only through the callbacks. Typed dispute text
 * is stored in caller-supplied state, which the dispute button reads when pressed.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.StatusPill

/**
 * The arrived flag gates the worker check-in prompt, and before and after must both be true before
 * a worker sees Mark work done.
 */
internal class ReservationCardContent(
  private val job: LocalJob,
  private val accepted: LocalBid?,
  private val jobEvidence: List<LocalJobEvidence>,
  private val reviews: List<LocalReview>,
  private val user: LocalUser,
  private val arrived: Boolean,
  private val onOpenChat: (LocalJob) -> Unit,
  private val before: Boolean,
  private val after: Boolean,
  private val onAdvance: (LocalJob) -> Unit,
  private val disputeReason: MutableState<String>,
  private val onDispute: (LocalJob, String) -> Unit,
  private val onOpenJob: (LocalJob) -> Unit
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    MetadataRow(job.title, job.status.name)
    MetadataRow("Worker", accepted?.workerName ?: "Not assigned")
    MetadataRow("Schedule", job.schedule)
    AssurancePanel(job.assuranceState, job.issueReport, jobEvidence)
    EvidenceTimelinePanel(jobEvidence)
    // The badge shows when any review in the list carries this job's id, and an empty list shows
    // none.
    if (reviews.any { review -> review.jobId == job.id }) {
      StatusPill("Reviewed", color = NeighborsColors.Mint)
    }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Keyed on the callback and the job, remember returns the same lambda until either changes,
      // so the button gets a stable onClick.
      val openJobDetails = androidx.compose.runtime.remember(onOpenJob, job) {
        { onOpenJob(job) }
      }
      RoseButton("Details", onClick = openJobDetails)
      val openChat = androidx.compose.runtime.remember(onOpenChat, job) {
        { onOpenChat(job) }
      }
      OutlinedButton(openChat) {
        Text("Message")
      }
    }
    // Branches are checked in order and at most one action renders. For a worker on an InProgress
    // job, before=true with after=false gives the evidence prompt, and both true gives Mark work
    // done. Any other combination shows no action.
    if (user.role == UserRole.Worker && job.status == JobStatus.BidAccepted && !arrived) {
      val checkIn = androidx.compose.runtime.remember(onOpenChat, job) {
        { onOpenChat(job) }
      }
      RoseButton("Open chat to check in", Modifier.fillMaxWidth(), onClick = checkIn)
    } else if (user.role == UserRole.Worker && job.status == JobStatus.InProgress && (!before || !after)) {
      val addEvidence = androidx.compose.runtime.remember(onOpenChat, job) {
        { onOpenChat(job) }
      }
      RoseButton("Open chat to add evidence", Modifier.fillMaxWidth(), onClick = addEvidence)
    } else if (user.role == UserRole.Worker && job.status == JobStatus.InProgress && before && after) {
      val markDone = androidx.compose.runtime.remember(onAdvance, job) {
        { onAdvance(job) }
      }
      RoseButton("Mark work done", Modifier.fillMaxWidth(), onClick = markDone)
    } else if (user.role == UserRole.Worker && job.status == JobStatus.CompletionPending) {
      StatusPill("Waiting for customer confirmation", color = NeighborsColors.Amber)
    } else if (user.role == UserRole.Customer && job.status == JobStatus.CompletionPending) {
      // Customers confirm through the same onAdvance callback that workers use for Mark work done.
      val confirm = androidx.compose.runtime.remember(onAdvance, job) {
        { onAdvance(job) }
      }
      RoseButton("Confirm complete", Modifier.fillMaxWidth(), onClick = confirm)
    }
    if (job.disputable) {
      OutlinedTextField(
        disputeReason.value,
        androidx.compose.runtime.remember(disputeReason) { { value: String -> disputeReason.value = value } },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Issue note") }
      )
      // The lambda reads disputeReason.value when clicked, so the latest note is sent, even if it
      // is empty.
      val dispute = androidx.compose.runtime.remember(disputeReason, onDispute, job) {
        { onDispute(job, disputeReason.value) }
      }
      OutlinedButton(dispute, modifier = Modifier.fillMaxWidth()) {
        Text("Open dispute")
      }
    }
  }
}

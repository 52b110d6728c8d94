/*
 * Renders the action buttons of a job chat's safety strip inside a flow row. It picks which
 * buttons to show from the user's role, the job status, and the arrival and before/after photo
 * flags. Each button only forwards its click to one of the constructor callbacks. The scope-change
 * button appears in every state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elveno.core.designsystem.RoseButton

internal class ChatSafetyStripFlowRowContent(
    private val user: LocalUser,
    private val job: LocalJob,
    private val arrived: Boolean,
    private val onCheckInArrival: () -> Unit,
    private val onAddEvidence: (String) -> Unit,
    private val before: Boolean,
    private val after: Boolean,
    private val onCompleteJob: () -> Unit,
    private val onReviewJob: () -> Unit,
    private val onRequestScopeChange: () -> Unit
) {
    @Composable
    operator fun invoke(
        flowRowScope: FlowRowScope
    ) {
        // The worker sees check-in only while the accepted bid still awaits arrival; once arrived
        // is true, the evidence buttons below take its place.
        if (user.role == UserRole.Worker && job.status == JobStatus.BidAccepted && !arrived) {
            RoseButton(
                "Check in arrival",
                onClick = {
                    onCheckInArrival()
                }
            )
        }
        // Evidence buttons stay available to an arrived worker in both BidAccepted and InProgress.
        if (user.role == UserRole.Worker && arrived && job.status in listOf(JobStatus.InProgress, JobStatus.BidAccepted)) {
            // The remember call is keyed on onAddEvidence, so the same lambda survives
            // recompositions and is rebuilt only when a new callback is passed.
            val onAddBeforePhoto = remember (onAddEvidence) { {
                onAddEvidence("BEFORE_PHOTO")
            } }
            OutlinedButton(
                onClick = onAddBeforePhoto,
                content = {
                    ChatSafetyStripBeforeLabel(before)
                }
            )
            val onAddAfterPhoto = remember (onAddEvidence) { {
                onAddEvidence("AFTER_PHOTO")
            } }
            // The after photo can only be added once the before photo exists.
            OutlinedButton(
                onClick = onAddAfterPhoto,
                enabled = before,
                content = {
                    ChatSafetyStripAfterLabel(after)
                }
            )
        }
        // Completion needs both photo flags and InProgress; under BidAccepted the evidence buttons
        // show but this one does not.
        if (user.role == UserRole.Worker && before && after && job.status == JobStatus.InProgress) {
            RoseButton(
                "Mark work done",
                onClick = {
                    onCompleteJob()
                }
            )
        }
        // The customer's confirmation reuses onCompleteJob, so the callback itself gets no hint of
        // which role pressed it.
        if (user.role == UserRole.Customer && job.status == JobStatus.CompletionPending) {
            RoseButton(
                "Confirm complete",
                onClick = {
                    onCompleteJob()
                }
            )
        }
        // Any role other than Customer, Worker included, gets the "Review customer" label.
        if (job.status == JobStatus.Completed && !job.currentUserHasRated) {
            RoseButton(
                if (user.role == UserRole.Customer) "Review worker" else "Review customer",
                onClick = {
                    onReviewJob()
                }
            )
        }
        // This button has no condition and always comes last in the row.
        OutlinedButton(
            onClick = onRequestScopeChange,
            content = {
                ChatSafetyStripScopeChangeLabel()
            }
        )
    }
}

@file:Suppress("UNCHECKED_CAST")

package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A worker's part on a job's detail: a bid on an open job, the answer to a direct request, declining a booking before arrival. */
@Composable
internal fun WorkerJobDecisions(
    job: LocalJob,
    user: MutableState<LocalUser>,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    bids: SnapshotStateList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    showPhoneVerification: MutableState<Boolean>,
    bidAmount: MutableState<String>,
    bidMessage: MutableState<String>,
    actionInProgress: MutableState<String?>,
    // The detail screen's: a lazy item's own scope ends when the item is scrolled away, cancelling its action.
    scope: CoroutineScope,
) {
    val remoteId = job.remoteId ?: return
    val auditLog = remember { mutableStateListOf<AuditEntry>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    val showRejectDialog = remember(ReservationShowRejectDialog)
    val rejectReason = remember(ReservationRejectReason)
    val busy = actionInProgress.value != null
    val cardModifier = Modifier.padding(horizontal = 18.dp)
    when {
        job.status == JobStatus.Open && bids.none { it.jobId == job.id && it.workerId == user.value.backendId } -> NeighborsCard(cardModifier) {
            with(JobDetailSendBidContent(bidAmount, bidMessage, { amount, message ->
                scope.launch { createBidAction(backend, remoteId, parseBudgetRange(amount).first, message, job, bids, user, auditLog, nextAuditId, snackbarMessage, showPhoneVerification) }
            }, user.value)) { invoke() }
        }
        // A worker sees a requested job only when the request is theirs.
        job.status == JobStatus.Requested -> NeighborsCard(cardModifier) {
            with(RequestDecisionContent(busy, showRejectDialog) {
                actionInProgress.value = "accept"
                scope.launch { acceptRequestAction(backend, remoteId, job, jobs, user, scope, bids, snackbarMessage, actionInProgress) }
            }) { invoke() }
        }
        // The booking is theirs when the accepted bid is, or when it has none; check-in moves it on to InProgress.
        job.status == JobStatus.BidAccepted && (job.acceptedBidId == null || bids.any { it.id == job.acceptedBidId && it.workerId == user.value.backendId }) -> NeighborsCard(cardModifier) {
            with(BookingDecisionContent(busy, showRejectDialog)) { invoke() }
        }
    }
    if (showRejectDialog.value) AlertDialog(
        onDismissRequest = BooleanArgSupplier(false, showRejectDialog, 1) as () -> Unit,
        confirmButton = {
            JobDetailRejectAction(busy, showRejectDialog, { reason ->
                actionInProgress.value = "reject"
                scope.launch { rejectJobAction(backend, remoteId, reason, job, jobs, user, scope, bids, snackbarMessage, actionInProgress) }
            }, rejectReason)
        },
        dismissButton = { JobDetailRejectDismissAction(busy, showRejectDialog) },
        text = RejectReasonContent(rejectReason as MutableState<Any?>) as @Composable () -> Unit,
    )
}

/** The reject dialog's reason, as RejectReasonContent reads and writes it. */
internal fun rejectReasonText(rejectReason: MutableState<Any?>): String = rejectReason.value as String

internal fun setRejectReasonText(rejectReason: MutableState<Any?>, text: String) {
    rejectReason.value = text
}

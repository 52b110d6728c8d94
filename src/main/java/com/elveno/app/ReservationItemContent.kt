/*
 * Draws one row of a lazy list for the job at index i of items. It first derives per-job data: the
 * accepted bid, the job's evidence and flags for arrival, before-photo and after-photo entries.
 * Five per-job state holders are created, each keyed by job.id. All of this feeds a
 * ReservationCardContent shown inside a NeighborsCard, along with the chat, advance, dispute and
 * open callbacks.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/**
 * The lists, user and callbacks are shared by every row; only i selects which job a row shows.
 */
internal class ReservationItemContent(
    private val items: List<LocalJob>,
    private val bids: List<LocalBid>,
    private val evidence: List<LocalJobEvidence>,
    private val user: LocalUser,
    private val reviews: List<LocalReview>,
    private val onOpenChat: (LocalJob) -> Unit,
    private val onAdvance: (LocalJob) -> Unit,
    private val onDispute: (LocalJob, String) -> Unit,
    private val onOpenJob: (LocalJob) -> Unit,
) : (LazyItemScope, Int, m_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, i: Int, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        // Work out which inputs changed so an unchanged item can be skipped.
        var dirty = changed
        // When the bits for an input are still zero, the composer is asked: itemScope adds 4 if f
        // reports a change, else 2; i adds 32 or 16 in the same way via d.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composerImpl.f(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(i)) 32 else 16)
        }
        // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x92; with dirty = 0x92 the row
        // may be skipped, but dirty = 0x94 masks to 0x90, so it is drawn.
        if ((dirty and 0x93) == 146 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        // An index outside items throws IndexOutOfBoundsException.
        val job = items[i]
        composerImpl.U(-1746150435)
        // bid is the first bid whose id equals acceptedBidId, or null when none matches.
        val bid = bids.firstOrNull { it.id == job.acceptedBidId }
        // Each flag is true if at least one evidence entry for this job has that type string;
        // repeated entries change nothing.
        val jobEvidence = evidence.filter { it.jobId == job.id }
        val hasArrival = jobEvidence.any { it.type == "ARRIVAL_CHECK_IN" }
        val hasBeforePhoto = jobEvidence.any { it.type == "BEFORE_PHOTO" }
        val hasAfterPhoto = jobEvidence.any { it.type == "AFTER_PHOTO" }

        // Saveable per-job state, keyed by the job id.
        composerImpl.U(1849434622)
        var disputeReasonInit = composerImpl.K()
        if (disputeReasonInit === N.l_2.a) {
            disputeReasonInit = ReservationDisputeReason
            composerImpl.e0(disputeReasonInit)
        }
        composerImpl.p(false)
        // Because the key array holds job.id, a row that comes to show another job gets fresh
        // state from the initializer.
        val disputeReason = J3.B_2.F(
            arrayOf<Any>(job.id), null, disputeReasonInit as () -> Any?, composerImpl, 3072, 6
        ) as MutableState<String>

        // The cancel reason, reject reason and the two dialog flags follow the same pattern, each
        // with its own initializer object and the same job.id key.
        composerImpl.U(1849434622)
        var cancelReasonInit = composerImpl.K()
        if (cancelReasonInit === N.l_2.a) {
            cancelReasonInit = ReservationCancelReason
            composerImpl.e0(cancelReasonInit)
        }
        composerImpl.p(false)
        val cancelReason = J3.B_2.F(
            arrayOf<Any>(job.id), null, cancelReasonInit as () -> Any?, composerImpl, 3072, 6
        ) as MutableState<String>

        composerImpl.U(1849434622)
        var rejectReasonInit = composerImpl.K()
        if (rejectReasonInit === N.l_2.a) {
            rejectReasonInit = ReservationRejectReason
            composerImpl.e0(rejectReasonInit)
        }
        composerImpl.p(false)
        val rejectReason = J3.B_2.F(
            arrayOf<Any>(job.id), null, rejectReasonInit as () -> Any?, composerImpl, 3072, 6
        ) as MutableState<String>

        composerImpl.U(1849434622)
        var showCancelDialogInit = composerImpl.K()
        if (showCancelDialogInit === N.l_2.a) {
            showCancelDialogInit = ReservationShowCancelDialog
            composerImpl.e0(showCancelDialogInit)
        }
        composerImpl.p(false)
        val showCancelDialog = J3.B_2.F(
            arrayOf<Any>(job.id), null, showCancelDialogInit as () -> Any?, composerImpl, 3072, 6
        ) as MutableState<Boolean>

        composerImpl.U(1849434622)
        var showRejectDialogInit = composerImpl.K()
        if (showRejectDialogInit === N.l_2.a) {
            showRejectDialogInit = ReservationShowRejectDialog
            composerImpl.e0(showRejectDialogInit)
        }
        composerImpl.p(false)
        val showRejectDialog = J3.B_2.F(
            arrayOf<Any>(job.id), null, showRejectDialogInit as () -> Any?, composerImpl, 3072, 6
        ) as MutableState<Boolean>

        // The role flags compare ids with user.backendId; the two bid flags check every entry in
        // bids that has the given status.
        val isCustomer = job.customerId == user.backendId
        val isAcceptedWorker = bids.any { it.status == BidStatus.Accepted && it.workerId == user.backendId }
        val hasPendingBid = bids.any { it.status == BidStatus.Pending && it.workerId == user.backendId }
        // The card body wraps ReservationCardContent so that runOn invokes it with the card's
        // column scope.
        NeighborsThemeKt.NeighborsCard_3IgeMak(
            androidx.compose.foundation.layout.b_2.i(Modifier, 18f, 0.0f, 2),
            0L,
            V.h_2.b(
                453858778,
                ReservationCardContent(
                    job,
                    bid,
                    jobEvidence,
                    reviews,
                    user,
                    hasArrival,
                    onOpenChat,
                    hasBeforePhoto,
                    hasAfterPhoto,
                    onAdvance,
                    disputeReason,
                    onDispute,
                    onOpenJob
                ).let { card -> { scope: androidx.compose.foundation.layout.ColumnScope, c: m_2, changed: Int -> runOn(c, changed) { card(scope) } } },
                composerImpl
            ),
            composerImpl,
            390,
            2,
        )
        composerImpl.p(false)
    }
}

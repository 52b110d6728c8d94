/*
 * Sends a new bid to the backend and, once it succeeds, merges the returned bid into the local
 * list, logs it and shows a snackbar; failures go to reportMarketplaceFailure, which also receives
 * the phone-verification flag.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun createBidAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    bidAmount: Double,
    message: String,
    selectedJob: LocalJob,
    bids: MutableList<LocalBid>,
    user: MutableState<LocalUser>,
    auditLog: MutableList<AuditEntry>,
    nextAuditId: MutableIntState,
    snackbarMessage: MutableState<String?>,
    showPhoneVerification: MutableState<Boolean>
) {
    runCatching {
        backend.createBid(remoteJobId, bidAmount, message)
    }.onSuccess { bid ->
        replaceBid(bids, user, bid)
        logAction(auditLog, nextAuditId, user.value.name, "Created bid", selectedJob.title)
        snackbarMessage.value = "Bid sent to backend"
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Cancellation is rethrown just above, so only other errors reach this reporter.
        reportMarketplaceFailure(showPhoneVerification, snackbarMessage, error, "Bid failed")
    }
}

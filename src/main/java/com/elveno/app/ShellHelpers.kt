@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** A message a person can read: the backend's own words, else [fallback]. */
fun Throwable.userMessage(fallback: String): String =
    (this as? BackendException)?.message?.takeIf { it.isNotBlank() } ?: fallback

@JvmName("userMessageOf")
fun userMessage(error: Throwable, fallback: String): String = error.userMessage(fallback)

/** A write the backend refused until the phone is verified opens the verification; any other failure is a snackbar. */
fun reportMarketplaceFailure(
    showPhoneVerificationState: MutableState<Boolean>,
    snackbarMessageState: MutableState<String?>,
    error: Throwable,
    fallbackMessage: String,
) {
    if ((error as? BackendException)?.errorCode == "PHONE_VERIFICATION_REQUIRED") {
        showPhoneVerificationState.value = true
    } else {
        snackbarMessageState.value = error.userMessage(fallbackMessage)
    }
}

/** Prepends an entry to the local audit trail. */
fun logAction(auditLog: MutableList<AuditEvent>, nextAuditId: MutableIntState, actor: String, action: String, target: String) {
    auditLog.add(0, AuditEvent(nextAuditId.intValue++, actor, action, target))
}

internal fun jobStatusOf(status: String): JobStatus = when (status.uppercase()) {
    "REQUESTED" -> JobStatus.Requested
    "BID_ACCEPTED", "ACCEPTED" -> JobStatus.BidAccepted
    "IN_PROGRESS" -> JobStatus.InProgress
    "COMPLETION_PENDING" -> JobStatus.CompletionPending
    "COMPLETED" -> JobStatus.Completed
    "CANCELLED" -> JobStatus.Cancelled
    "REFUNDED" -> JobStatus.Refunded
    "DISPUTED" -> JobStatus.Disputed
    else -> JobStatus.Open
}

/** A server job as the app shows it; the local id is stable per server id. */
internal fun BackendJob.toLocalJob(user: LocalUser): LocalJob {
    val status = jobStatusOf(status)
    val budget = if (budgetMin == budgetMax) "${user.currency} $budgetMin" else "${user.currency} $budgetMin-$budgetMax"
    return LocalJob(
        id = id.hashCode(),
        title = title,
        category = category,
        description = description,
        location = locationLabel,
        latitude = latitude,
        longitude = longitude,
        budget = budget,
        schedule = scheduledFor.orEmpty(),
        customerName = customerName ?: if (customerId == user.backendId) user.name else "Customer",
        status = status,
        acceptedBidId = acceptedBidId?.hashCode(),
        photoUris = media.map { it.storageKey },
        assuranceState = when (status) {
            JobStatus.Open, JobStatus.Requested -> AssuranceState.QuotePending
            JobStatus.BidAccepted, JobStatus.InProgress -> AssuranceState.PaymentHeld
            JobStatus.CompletionPending -> AssuranceState.ReviewWindow
            JobStatus.Disputed -> AssuranceState.Disputed
            // A cancelled job shows only the steps it reached: confirmed once a bid was accepted.
            JobStatus.Cancelled -> if (acceptedBidId == null) AssuranceState.QuotePending else AssuranceState.PaymentHeld
            else -> AssuranceState.Released
        },
        remoteId = id,
        customerId = customerId,
        currentUserHasRated = currentUserHasRated,
    )
}

internal fun BackendBid.toLocalBid(currency: String): LocalBid = LocalBid(
    id = id.hashCode(),
    jobId = jobId.hashCode(),
    workerId = workerId,
    workerName = workerName,
    amount = "$currency $amount",
    message = message,
    status = if (status.equals("ACCEPTED", ignoreCase = true)) BidStatus.Accepted else BidStatus.Pending,
    remoteId = id,
    remoteJobId = jobId,
)

/** Puts the server's copy of a job in place of [previous], keeping the photos picked on this device. */
internal fun replaceJob(jobs: MutableList<LocalJob>, user: MutableState<out LocalUser?>, updated: BackendJob, previous: LocalJob) {
    val local = updated.toLocalJob(user.value ?: return).let { if (it.photoUris.isEmpty()) it.copy(photoUris = previous.photoUris) else it }
    val index = jobs.indexOfFirst { it.id == previous.id || it.remoteId == updated.id }
    if (index >= 0) jobs[index] = local else jobs.add(0, local)
}

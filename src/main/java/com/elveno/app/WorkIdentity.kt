package com.elveno.app

/**
 * avatarUri defaults to null, so an identity can be name-only.
 */
internal data class WorkIdentity(
    val name: String,
    val avatarUri: String? = null,
)

/** Who the user works with on [job]: its customer sees the accepted worker with their photo, anyone else the customer. */
internal fun workIdentityFor(user: LocalUser, job: LocalJob, bids: List<LocalBid>, workerProfiles: List<LocalWorkerProfile>): WorkIdentity {
    if (job.customerId != user.backendId) return WorkIdentity(job.customerName)
    val accepted = bids.firstOrNull { it.jobId == job.id && (it.id == job.acceptedBidId || it.status == BidStatus.Accepted) }
        ?: return WorkIdentity("Not assigned")
    return WorkIdentity(accepted.workerName, workerProfiles.firstOrNull { it.userId == accepted.workerId }?.photoUri)
}

package com.elveno.app

/**
 * avatarUri defaults to null, so an identity can be name-only.
 */
internal data class WorkIdentity(
    val name: String,
    val avatarUri: String? = null,
)

/** Who [user] deals with on [job]: a worker sees the customer; a customer the worker whose quote was accepted. */
internal fun workIdentityFor(user: LocalUser, job: LocalJob, bids: List<LocalBid>, workerProfiles: List<LocalWorkerProfile>): WorkIdentity {
    if (user.role == UserRole.Worker) return WorkIdentity(job.customerName)
    val bid = bids.firstOrNull { it.id == job.acceptedBidId } ?: return WorkIdentity("Worker")
    val profile = workerProfiles.firstOrNull { it.userId == bid.workerId }
    return WorkIdentity(profile?.displayName ?: bid.workerName, profile?.photoUri)
}

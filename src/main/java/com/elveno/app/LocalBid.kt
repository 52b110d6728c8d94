/*
 * Bid record linked to a job by jobId; remote ids and workerId default to null, with fixed
 * fallback rating and job counts.
 */
package com.elveno.app

data class LocalBid(
    val id: Int,
    val jobId: Int,
    val workerId: String? = null,
    val workerName: String,
    val amount: String,
    val message: String,
    val status: BidStatus,
    val rating: Double = 4.8,
    val completedJobs: Int = 18,
    val verified: Boolean = false,
    val badges: List<String> = emptyList(),
    val remoteId: String? = null,
    val remoteJobId: String? = null,
)

/*
 * Immutable record of one worker's bid on a job, with the amount kept as text.
 */
package com.elveno.app

data class BackendBid(
    val id: String,
    val jobId: String,
    val workerId: String,
    val workerName: String,
    val amount: String,
    val message: String,
    val status: String,
)

/*
 * Value record of a verification request; remoteId defaults to null when omitted.
 */
package com.elveno.app

data class VerificationRequest(
    val id: Int,
    val remoteId: String? = null,
    val workerName: String,
    val documentSummary: String,
    val status: VerificationStatus,
)

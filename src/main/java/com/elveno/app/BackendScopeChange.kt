/*
 * Describes a requested change to a job's scope; amountDelta and status are kept as strings, not
 * numbers or enums.
 */
package com.elveno.app

data class BackendScopeChange(
    val id: String,
    val jobId: String,
    val requestedByName: String,
    val title: String,
    val description: String,
    val amountDelta: String,
    val status: String
)

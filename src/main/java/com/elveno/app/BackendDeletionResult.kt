/*
 * Holds the status and message strings reported for a deletion.
 */
package com.elveno.app

data class BackendDeletionResult(
    val status: String,
    val message: String,
)

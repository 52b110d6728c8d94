package com.elveno.app

/**
 * photoUri is held as a String, not a parsed Uri.
 */
private data class EvidenceUploadDraft(
    val type: String,
    val photoUri: String,
    val note: String
)

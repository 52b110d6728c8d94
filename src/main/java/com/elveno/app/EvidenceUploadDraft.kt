/*
 * Holds a pending evidence upload: its type, photo URI and note.
 */
package com.elveno.app

internal data class EvidenceUploadDraft(
    val type: String,
    val photoUri: String,
    val note: String
)

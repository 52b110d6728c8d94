/*
 * Pairs the required legal documents with accepted type strings and a completeness flag.
 */
package com.elveno.app

data class BackendLegalStatus(
    val required: List<BackendLegalDocument>,
    val acceptedTypes: Set<String>,
    val complete: Boolean,
)

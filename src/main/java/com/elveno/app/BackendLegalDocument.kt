/*
 * Holds the type, version, title and url of one legal document.
 */
package com.elveno.app

data class BackendLegalDocument(
    val type: String,
    val version: String,
    val title: String,
    val url: String,
)

package com.elveno.app

/**
 * Generated equals compares bytes by array identity, not content.
 */
private data class PreparedMediaUpload(
    val bytes: ByteArray,
    val mimeType: String,
    val originalFileName: String?,
)

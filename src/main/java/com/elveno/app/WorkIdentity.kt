package com.elveno.app

/**
 * avatarUri defaults to null, so an identity can be name-only.
 */
private data class WorkIdentity(
    val name: String,
    val avatarUri: String? = null,
)

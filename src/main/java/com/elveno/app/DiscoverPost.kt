/*
 * Holds one discover post; remoteId is optional and defaults to null.
 */
package com.elveno.app

data class DiscoverPost(
    val id: Int,
    val title: String,
    val body: String,
    val tag: String,
    val remoteId: String? = null
)

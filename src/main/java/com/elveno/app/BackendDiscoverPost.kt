/*
 * Holds a discover post; regionId and imageUrl may be null, and the other fields are required.
 */
package com.elveno.app

data class BackendDiscoverPost(
    val id: String,
    val regionId: String?,
    val title: String,
    val body: String,
    val imageUrl: String?,
)

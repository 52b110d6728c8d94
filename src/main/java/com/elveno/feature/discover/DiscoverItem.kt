/*
 * One Discover card: its heading, body text and a tag that picks its colour.
 */
package com.elveno.feature.discover

data class DiscoverItem(
    val title: String,
    val body: String,
    val tag: String,
)

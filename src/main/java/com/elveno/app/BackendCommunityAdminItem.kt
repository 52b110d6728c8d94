/*
 * Bundles one community post with its report count and moderation notes as a single immutable
 * value.
 */
package com.elveno.app

data class BackendCommunityAdminItem(
    val post: BackendCommunityPost,
    val reportCount: Int,
    val moderationNotes: String
)

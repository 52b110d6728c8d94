/*
 * Holds one comment on a community post, linked to that post only through its postId string.
 */
package com.elveno.app

data class BackendCommunityComment(
    val id: String,
    val postId: String,
    val authorId: String,
    val authorName: String,
    val authorAvatarUrl: String?,
    val body: String,
    val createdAt: String
)

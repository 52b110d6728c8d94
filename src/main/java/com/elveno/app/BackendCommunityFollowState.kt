/*
 * Pairs an author's follower count with whether the current viewer follows that author.
 */
package com.elveno.app

data class BackendCommunityFollowState(
    val authorId: String,
    val followerCount: Int,
    val viewerFollowing: Boolean
)

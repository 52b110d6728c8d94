/*
 * Gives NeighborsBackend member-style community calls: each extension forwards to the top-level
 * function of the same name and passes its receiver as the first argument. That lets screens write
 * backend.communityFeed(…) while the work stays in the top-level functions.
 */
package com.elveno.app

// The community calls as members of the client, as the screens write them (backend.x(…)).
internal suspend fun NeighborsBackend.communityFeed(categoryCode: String?, postType: String?, following: Boolean = false) =
    communityFeed(this, categoryCode, postType, followingOnly = following)
/**
 * The explicit this argument is what selects the top-level overload. Called as myCommunityPosts()
 * with no argument, the name would resolve to this extension and call itself without end.
 */
internal suspend fun NeighborsBackend.myCommunityPosts() = myCommunityPosts(this)
internal suspend fun NeighborsBackend.communityComments(postId: String) = communityComments(this, postId)
internal suspend fun NeighborsBackend.addCommunityComment(postId: String, body: String) = addCommunityComment(this, postId, body)
internal suspend fun NeighborsBackend.toggleCommunityFollow(userId: String) = toggleCommunityFollow(this, userId)
internal suspend fun NeighborsBackend.toggleCommunityHelpful(postId: String) = toggleCommunityHelpful(this, postId)
internal suspend fun NeighborsBackend.archiveCommunityPost(postId: String) = archiveCommunityPost(this, postId)
internal suspend fun NeighborsBackend.createCommunityPost(postType: String, neighborhoodCode: String?, title: String, body: String, photoUrls: List<String>) =
    createCommunityPost(this, postType, neighborhoodCode, title, body, photoUrls)
internal suspend fun NeighborsBackend.updateCommunityPost(postId: String, postType: String, neighborhoodCode: String?, title: String, body: String, photoUrls: List<String>) =
    updateCommunityPost(this, postId, postType, neighborhoodCode, title, body, photoUrls)
/**
 * A caller that gives only the post id sends this fixed text as the reason, as the route's report
 * dialog does.
 */
internal suspend fun NeighborsBackend.reportCommunityPost(postId: String, reason: String = "Unsafe, misleading, abusive, or unrelated marketplace content") =
    reportCommunityPost(this, postId, reason)
internal suspend fun NeighborsBackend.adminCommunity() = adminCommunity(this)
/**
 * notes defaults to an empty string, so a moderation decision can be sent with only a post id and
 * a status.
 */
internal suspend fun NeighborsBackend.moderateCommunityPost(postId: String, status: String, notes: String = "") = moderateCommunityPost(this, postId, status, notes)

/*
 * Wraps the community endpoints of NeighborsBackend in typed suspend calls. Each public function
 * builds a method, path and optional JSON body, sends it through communityRequest, and parses the
 * returned text into Backend* model objects. Id path segments pass through communityEncoded, and
 * query limits are clamped before sending. Every post-shaped response (lists, single posts, and
 * the post inside admin items) goes through parseCommunityPost, and comments go through
 * parseCommunityComment, so wire-format changes belong in those two parsers. Required fields are
 * read with getString and throw JSONException when absent, while counts and flags fall back to 0
 * or false.
 */
package com.elveno.app

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun addCommunityComment(backend: NeighborsBackend, postId: String, body: String): BackendCommunityComment {
    val raw = backend.communityRequest(
        method = "POST",
        path = "/community/posts/${communityEncoded(postId)}/comments",
        body = JSONObject().put("body", body).toString()
    )
    return parseCommunityComment(JSONObject(raw))
}

internal suspend fun adminCommunity(backend: NeighborsBackend, limit: Int = 100): List<BackendCommunityAdminItem> {
    // The limit is clamped to 1..200, so 0 is sent as 1 and 500 is sent as 200.
    val raw = backend.communityRequest("GET", "/admin/community?limit=${limit.coerceIn(1, 200)}")
    val array = JSONArray(raw)
    return (0 until array.length()).map {
        val item = array.getJSONObject(it)
        // A missing reportCount reads as 0 and missing moderationNotes reads as an empty string,
        // not null.
        BackendCommunityAdminItem(parseCommunityPost(item.getJSONObject("post")), item.optInt("reportCount"), item.optString("moderationNotes"))
    }
}

internal suspend fun archiveCommunityPost(backend: NeighborsBackend, postId: String) {
    // The response text is ignored; only a failure inside communityRequest reaches the caller.
    backend.communityRequest("DELETE", "/community/posts/${communityEncoded(postId)}")
}

internal suspend fun communityComments(backend: NeighborsBackend, postId: String): List<BackendCommunityComment> {
    val raw = backend.communityRequest("GET", "/community/posts/${communityEncoded(postId)}/comments")
    val array = JSONArray(raw)
    return (0 until array.length()).map { parseCommunityComment(array.getJSONObject(it)) }
}

/**
 * Form-style encoding turns a space into "+" and "/" into "%2F", so an id cannot add path
 * segments.
 */
private fun communityEncoded(value: String): String =
    URLEncoder.encode(value, StandardCharsets.UTF_8.name())

internal suspend fun communityFeed(
    backend: NeighborsBackend,
    categoryCode: String? = null,
    postType: String? = null,
    limit: Int = 30,
    offset: Int = 0,
    followingOnly: Boolean = false
): List<BackendCommunityPost> {
    // limit is clamped to 1..50 and negative offsets become 0; limit=100, offset=-5 sends
    // "limit=50&offset=0&followingOnly=false".
    val query = mutableListOf("limit=${limit.coerceIn(1, 50)}", "offset=${offset.coerceAtLeast(0)}", "followingOnly=$followingOnly")
    // Null or blank filters are left out of the query entirely rather than sent empty.
    categoryCode?.takeIf { it.isNotBlank() }?.let { query += "categoryCode=${communityEncoded(it)}" }
    postType?.takeIf { it.isNotBlank() }?.let { query += "type=${communityEncoded(it)}" }
    val raw = backend.communityRequest("GET", "/community/feed?${query.joinToString("&")}")
    val array = JSONArray(raw)
    return (0 until array.length()).map { parseCommunityPost(array.getJSONObject(it)) }
}

internal suspend fun createCommunityPost(
    backend: NeighborsBackend,
    type: String,
    categoryCode: String?,
    title: String,
    body: String,
    imageUrls: List<String> = emptyList(),
    linkedJobId: String? = null
): BackendCommunityPost {
    val json = JSONObject()
        .put("postType", type)
        .put("title", title)
        .put("body", body)
    categoryCode?.takeIf { it.isNotBlank() }?.let { json.put("categoryCode", it) }
    // At most six distinct, non-blank image URLs are sent
    json.put("imageUrls", JSONArray(imageUrls.filter { it.isNotBlank() }.distinct().take(6)))
    // Blank categoryCode and linkedJobId are omitted from the body instead of being sent as empty
    // strings.
    linkedJobId?.takeIf { it.isNotBlank() }?.let { json.put("linkedJobId", it) }
    val raw = backend.communityRequest("POST", "/community/posts", json.toString())
    return parseCommunityPost(JSONObject(raw))
}

private fun <T> JSONArray.mapCommunityObjects(transform: (JSONObject) -> T): List<T> =
    (0 until length()).map { transform(getJSONObject(it)) }

private fun JSONArray.mapCommunityStrings(): List<String> =
    (0 until length()).mapNotNull { optString(it).ifBlank { null } }

internal suspend fun moderateCommunityPost(backend: NeighborsBackend, postId: String, status: String, notes: String): BackendCommunityAdminItem {
    val body = JSONObject().put("status", status).put("notes", notes)
    // The response carries the post wrapped with its report data, in the same shape that
    // adminCommunity parses per item.
    val raw = backend.communityRequest("PATCH", "/admin/community/${communityEncoded(postId)}/moderation", body.toString())
    val item = JSONObject(raw)
    return BackendCommunityAdminItem(
        parseCommunityPost(item.getJSONObject("post")),
        item.optInt("reportCount"),
        item.optString("moderationNotes")
    )
}

internal suspend fun myCommunityPosts(backend: NeighborsBackend): List<BackendCommunityPost> {
    val raw = backend.communityRequest("GET", "/community/mine")
    val array = JSONArray(raw)
    return (0 until array.length()).map { parseCommunityPost(array.getJSONObject(it)) }
}

private fun JSONObject.nullableCommunityString(key: String): String? =
    if (has(key) && !isNull(key)) optString(key).ifBlank { null } else null

private fun parseCommunityComment(item: JSONObject): BackendCommunityComment = BackendCommunityComment(
    id = item.getString("id"),
    postId = item.getString("postId"),
    authorId = item.getString("authorId"),
    authorName = item.getString("authorName"),
    authorAvatarUrl = item.nullableCommunityString("authorAvatarUrl"),
    body = item.getString("body"),
    createdAt = item.getString("createdAt")
)

private fun parseCommunityPost(item: JSONObject): BackendCommunityPost {
    // An imageUrls array with only blank entries yields an empty list, which then falls through to
    // the single-image fallback.
    val imageUrls = item.optJSONArray("imageUrls")?.mapCommunityStrings() ?: emptyList()
    val fallbackImage = item.nullableCommunityString("imageUrl")
    return BackendCommunityPost(
        id = item.getString("id"),
        authorId = item.getString("authorId"),
        authorName = item.getString("authorName"),
        authorAvatarUrl = item.nullableCommunityString("authorAvatarUrl"),
        authorRole = item.getString("authorRole"),
        regionId = item.getString("regionId"),
        postType = item.getString("postType"),
        categoryCode = item.nullableCommunityString("categoryCode"),
        title = item.getString("title"),
        body = item.getString("body"),
        imageUrl = item.nullableCommunityString("imageUrl"),
        // Older posts only carry a single "imageUrl"
        imageUrls = imageUrls.ifEmpty { fallbackImage?.let(::listOf).orEmpty() },
        linkedJobId = item.nullableCommunityString("linkedJobId"),
        helpfulCount = item.optInt("helpfulCount"),
        commentCount = item.optInt("commentCount"),
        viewerHelpful = item.optBoolean("viewerHelpful"),
        authorFollowerCount = item.optInt("authorFollowerCount"),
        viewerFollowingAuthor = item.optBoolean("viewerFollowingAuthor"),
        moderationStatus = item.getString("moderationStatus"),
        createdAt = item.getString("createdAt")
    )
}

internal suspend fun reportCommunityPost(backend: NeighborsBackend, postId: String, reason: String) {
    backend.communityRequest(
        "POST",
        "/community/posts/${communityEncoded(postId)}/reports",
        JSONObject().put("reason", reason).toString()
    )
}

internal suspend fun toggleCommunityFollow(backend: NeighborsBackend, userId: String): BackendCommunityFollowState {
    // The same POST flips the follow state; the returned count and flag reflect the state after
    // the flip.
    val raw = backend.communityRequest("POST", "/community/users/${communityEncoded(userId)}/follow")
    val item = JSONObject(raw)
    return BackendCommunityFollowState(
        authorId = item.getString("authorId"),
        followerCount = item.optInt("followerCount"),
        viewerFollowing = item.optBoolean("viewerFollowing")
    )
}

internal suspend fun toggleCommunityHelpful(backend: NeighborsBackend, postId: String): BackendCommunityPost {
    // Repeating this call undoes the previous mark, and the full updated post is returned for the
    // caller to replace its copy.
    val raw = backend.communityRequest("POST", "/community/posts/${communityEncoded(postId)}/helpful")
    return parseCommunityPost(JSONObject(raw))
}

internal suspend fun updateCommunityPost(
    backend: NeighborsBackend,
    postId: String,
    type: String,
    categoryCode: String?,
    title: String,
    body: String,
    imageUrls: List<String>
): BackendCommunityPost {
    val json = JSONObject()
        .put("postType", type)
        .put("title", title)
        .put("body", body)
    categoryCode?.takeIf { it.isNotBlank() }?.let { json.put("categoryCode", it) }
    // The image list is filtered as in createCommunityPost, and the full list is always sent, so
    // passing an empty list sends an empty array.
    json.put("imageUrls", JSONArray(imageUrls.filter { it.isNotBlank() }.distinct().take(6)))
    val raw = backend.communityRequest("PATCH", "/community/posts/${communityEncoded(postId)}", json.toString())
    return parseCommunityPost(JSONObject(raw))
}

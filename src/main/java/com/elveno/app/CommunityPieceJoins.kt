/*
 * Adapts the community pieces to shared state and helpers. One function reloads the moderation
 * queue into a list the caller owns. Small getters and setters read and write MutableState values.
 * One-line forwards switch between receiver-style and argument-style calls or fill in a default.
 * Nothing is stored here; every function works only on the states, list and backend passed to it.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names the community pieces call, joined to the route's own helpers (CommunityScreens.kt).

internal fun adminCommunityPanelRefresh(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    backend: NeighborsBackend,
    queue: SnapshotStateList<BackendCommunityAdminItem>,
    message: MutableState<String?>,
) {
    // The load runs in the caller's scope. loading is set before the request and reset after it
    // whether the request succeeded or failed.
    scope.launch {
        loading.value = true
        runCatching { backend.adminCommunity() }
            .onSuccess { loaded ->
                queue.clear()
                queue.addAll(loaded)
            }
            .onFailure { message.value = it.message }
        loading.value = false
    }
}

internal fun setAdminCommunityPanelMessage(message: MutableState<String?>, text: String?) {
    message.value = text
}

internal fun communityComposerType(state: MutableState<String>) = state.value
internal fun communityComposerCategory(state: MutableState<String?>) = state.value
internal fun communityComposerTitle(state: MutableState<String>) = state.value
internal fun communityComposerBody(state: MutableState<String>) = state.value

internal fun setCommunityComposerType(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun setCommunityComposerCategory(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun String.communityTime() = communityTime(this)

/**
 * Receiver-style form of replaceCommunityPost: the post with the same id is replaced, and a new
 * post goes in at index 0.
 */
internal fun MutableList<BackendCommunityPost>.replaceCommunityPost(post: BackendCommunityPost) = replaceCommunityPost(this, post)

/**
 * Argument-style form of the list extension. Elements are reassigned in place, so size and order
 * stay the same.
 */
internal fun applyCommunityFollowState(posts: MutableList<BackendCommunityPost>, state: BackendCommunityFollowState) =
    posts.applyCommunityFollowState(state)

internal fun BackendCommunityPost.withCommunityFollowState(state: BackendCommunityFollowState) = withCommunityFollowState(this, state)

/**
 * Only returns the comments; storing them in screen state is left to the caller.
 */
internal suspend fun loadCommunityComments(backend: NeighborsBackend, postId: String) = communityComments(backend, postId)

internal suspend fun reportCommunityPost(
    backend: NeighborsBackend,
    post: BackendCommunityPost,
    notice: MutableState<String?>,
    error: MutableState<String?>,
) = reportCommunityPostAction(backend, post, notice, error)

/**
 * Overload that always starts collapsed. backendToken fills the full card's authToken slot, and
 * currentUserId must be non-null here, though the full card accepts null.
 */
@Composable
internal fun CommunityPostCard(
    post: BackendCommunityPost,
    currentUserId: String,
    backendToken: String,
    onSelect: () -> Unit,
    onFollow: () -> Unit,
    onHelpful: () -> Unit,
) = CommunityPostCard(post, currentUserId, backendToken, onSelect, onFollow, onHelpful, false)

@file:JvmName("CommunityScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Targets of R8 lambda groups on the CommunityScreenKt facade.

// PhotoKeyFunction default: CommunityImageGallery's item key (an image listed twice stays unique).
fun imageKey(index: Int, uri: String?): Any = "$index:$uri"

// StringPostDispatch default: a post picked for editing opens the composer on it.
fun onPostSelected(editing: MutableState<BackendCommunityPost?>, composerOpen: MutableState<Boolean>, post: BackendCommunityPost): Any {
    editing.value = post
    composerOpen.value = true
    return Unit
}

// CommunityPostLambda kind 1: the detail view's helpful vote (CommunityRouteToggleHelpful.kt).
fun communityPostsScreen(
    working: MutableState<Boolean>, selectedPost: MutableState<BackendCommunityPost?>, error: MutableState<String?>,
    posts: SnapshotStateList<BackendCommunityPost>, post: BackendCommunityPost, backend: NeighborsBackend, scope: CoroutineScope,
): Any = scope.launch { toggleHelpfulAndReplace(working, backend, post, posts, selectedPost, error) }

// CommunityPostLambda kind 0: archiving a post removes it from the list and closes the detail view.
fun handleCommunityPost(
    working: MutableState<Boolean>, selectedPost: MutableState<BackendCommunityPost?>, error: MutableState<String?>,
    posts: SnapshotStateList<BackendCommunityPost>, post: BackendCommunityPost, backend: NeighborsBackend, scope: CoroutineScope,
): Any = scope.launch {
    working.value = true
    runCatching { backend.archiveCommunityPost(post.id) }
        .onSuccess {
            posts.removeAll { it.id == post.id }
            selectedPost.value = null
        }
        .onFailure { error.value = it.message ?: "Post could not be archived." }
    working.value = false
}

// MainDispatchInvoker kind 16: joining or leaving a community.
fun toggleCommunity(joinedCommunityIds: SnapshotStateList<String>, community: MutableState<String>): Any =
    if (!joinedCommunityIds.remove(community.value)) joinedCommunityIds.add(community.value) else Unit

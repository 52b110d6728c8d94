/*
 * Saves the composer's post. It creates a new post when editorPost is null and updates that post
 * otherwise, uploading any photo not already attached to it first. working stays true until the
 * attempt finishes. Success updates the list, selection, composer visibility and notice; any
 * thrown exception ends up in error.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun submitCommunityPost(
    context: Context,
    backend: NeighborsBackend,
    editorPost: MutableState<BackendCommunityPost?>,
    type: String,
    title: String,
    body: String,
    category: String,
    photoUris: List<String>,
    posts: SnapshotStateList<BackendCommunityPost>,
    selectedPost: MutableState<BackendCommunityPost?>,
    showComposer: MutableState<Boolean>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    working: MutableState<Boolean>,
) {
    working.value = true

    runCatching {
        val editingPost = editorPost.value
        // Images already attached to the edited post are kept as they are; all others are uploaded first.
        val existingImages = editingPost?.imageUrls.orEmpty().toSet()
        val images = photoUris.map { uri ->
            if (uri !in existingImages) backend.uploadCommunityPhoto(context, uri).storageKey else uri
        }
        if (editingPost == null) {
            backend.createCommunityPost(
                postType = type,
                neighborhoodCode = category,
                title = title,
                body = body,
                photoUrls = images,
            )
        } else {
            backend.updateCommunityPost(
                postId = editingPost.id,
                postType = type,
                neighborhoodCode = category,
                title = title,
                body = body,
                photoUrls = images,
            )
        }
    }
        .onSuccess { saved ->
            posts.replaceCommunityPost(saved)
            // An edited post stays selected with its saved version, while a newly created post
            // clears the selection.
            selectedPost.value = if (editorPost.value != null) saved else null
            showComposer.value = false
            // The notice depends on the moderation status: "PENDING" means the post awaits review.
            notice.value =
                if (saved.moderationStatus == "PENDING") {
                    "Submitted for a quick safety review."
                } else {
                    "Community post published."
                }
        }
        .onFailure { storageError ->
            error.value = storageError.message ?: "Post could not be saved."
        }

    // This is reached after both success and failure, because runCatching has captured the
    // exception.
    working.value = false
}

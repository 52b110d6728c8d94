@file:JvmName("CommunityScreenKt")
@file:JvmMultifileClass
@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import functions.UnaryFunction

// The bodies of the community screens' lambdas that the Java lambda groups (CatalogCategoryAction,
// CommunityDetailSupplier, KeyedMessageHandler, DismissSelectedPostAction, StringStateSetter …)
// call by these names.

// The composer's service chips (CatalogCategoryAction kind 0, DismissSelectedPostAction kind 0).
internal object `CommunityScreenKt$CommunityComposer$4$1$1$2$1` {
    @JvmStatic fun selectCategory(category: BackendServiceCatalogCategory, state: MutableState<String?>): Any = com.elveno.app.selectCategory(category, state)
    @JvmStatic fun clearCategory(state: MutableState<String?>): Any = com.elveno.app.clearCategory(state)
}

// The detail's comment field and its Send (StringStateSetter kind 2, CommunityDetailSupplier kind 0).
internal object `CommunityScreenKt$CommunityDetail$1$1$3` {
    @JvmStatic fun updateCommentDraft(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun `invoke$lambda$4$lambda$3`(callback: UnaryFunction, comment: MutableState<String>): Any {
        callback(comment.value.trim())
        comment.value = ""
        return Unit
    }
}

// KeyedMessageHandler kind 0: the posts of an unfollowed author.
internal object `CommunityScreenKt$CommunityRoute$toggleFollow$1` {
    @JvmStatic fun isAuthoredBy(authorId: String, post: BackendCommunityPost): Any = post.isAuthoredBy(authorId)
}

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
    @JvmStatic fun updateCommentDraft(state: MutableState<String>, value: String): Any = setState(state, value.take(800))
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

// The community feed's banners, chips and open post (DismissSelectedPostAction kinds 1-7).
internal object `CommunityScreenKt$CommunityRoute$12$3` {
    @JvmStatic fun dismissSelectedPost(state: MutableState<BackendCommunityPost?>): Any = setState(state, null)
}

internal object `CommunityScreenKt$CommunityRoute$9$1$2` {
    @JvmStatic fun selectNearby(feedMode: MutableState<String>): Any = setState(feedMode, "NEARBY")
    @JvmStatic fun selectFollowing(feedMode: MutableState<String>): Any = setState(feedMode, "FOLLOWING")
    @JvmStatic fun selectMine(feedMode: MutableState<String>): Any = setState(feedMode, "MINE")
}

// A type chip: tapping the selected type again clears the filter (StringActionFunction kind 1).
internal object `CommunityScreenKt$CommunityRoute$9$1$2$1$2` {
    @JvmStatic fun clearSelectedType(state: MutableState<String?>): Any = setState(state, null)
    @JvmStatic fun selectType(state: MutableState<String?>, type: String): Any = setState(state, if (state.value == type) null else type)
}

internal object `CommunityScreenKt$CommunityRoute$9$1$3$1` {
    @JvmStatic fun clearError(state: MutableState<String?>): Any = setState(state, null)
}

internal object `CommunityScreenKt$CommunityRoute$9$1$4$1` {
    @JvmStatic fun clearNotice(state: MutableState<String?>): Any = setState(state, null)
}

// The composer's type chips, title and body fields and photo button.
internal object `CommunityScreenKt$CommunityComposer$4$1$1$1$1` {
    @JvmStatic fun selectType(state: MutableState<String>, value: String): Any = com.elveno.app.selectType(state, value)
}

internal object `CommunityScreenKt$CommunityComposer$4$1$1$3` {
    @JvmStatic fun updateTitle(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `CommunityScreenKt$CommunityComposer$4$1$1$4` {
    @JvmStatic fun updateBody(state: MutableState<String>, value: String): Any = setState(state, value)
}


// ResultHandler kind 2: a refresh replaces the listed posts.
fun replaceItems(list: SnapshotStateList<Any?>, items: List<Any?>): Any {
    list.clear()
    list.addAll(items)
    return Unit
}

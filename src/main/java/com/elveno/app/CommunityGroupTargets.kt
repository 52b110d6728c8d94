@file:JvmName("CommunityScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.MutableState

// Targets of R8 lambda groups on the CommunityScreenKt facade.

// PhotoKeyFunction default: CommunityImageGallery's item key (an image listed twice stays unique).
fun imageKey(index: Int, uri: String?): Any = "$index:$uri"

// StringPostDispatch default: a post picked for editing opens the composer on it.
fun onPostSelected(editing: MutableState<BackendCommunityPost?>, composerOpen: MutableState<Boolean>, post: BackendCommunityPost): Any {
    editing.value = post
    composerOpen.value = true
    return Unit
}

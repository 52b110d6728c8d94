/*
 * Joins the same CommunityScreenKt class as the other files carrying these two file annotations,
 * and gives fixed static entry points to the community screens' lambdas. Two functions start the
 * moderation panel's Approve and Reject in the given scope and return the launched Job. Two
 * objects hold static methods that pass a post to a callback and return whatever that callback
 * returns.
 */
@file:JvmName("CommunityScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import functions.UnaryFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Targets of the community Java lambda classes (CommunityThunk, CommunityPostSupplier).

/** CommunityThunk kind 0: the moderation panel's Approve. */
fun adminItemPrimaryAction(
    context: CoroutineScope,
    backend: NeighborsBackend,
    item: BackendCommunityAdminItem,
    first: MutableState<Boolean>,
    second: SnapshotStateList<BackendCommunityAdminItem>,
    third: MutableState<String?>,
): Any = context.launch { approveCommunityPost(backend, item, context, first, second, third) }

/** CommunityThunk other kinds: the moderation panel's Reject. */
fun adminItemSecondaryAction(
    context: CoroutineScope,
    backend: NeighborsBackend,
    item: BackendCommunityAdminItem,
    first: MutableState<Boolean>,
    second: SnapshotStateList<BackendCommunityAdminItem>,
    third: MutableState<String?>,
): Any = context.launch { rejectCommunityPost(backend, item, context, first, second, third) }

/** The detail's post actions: each hands the post to its callback. */
object `CommunityScreenKt$CommunityDetail$1$1$1` {
    /**
     * All three methods have identical bodies and differ only in name. A null result from the
     * callback is returned unchanged.
     */
    @JvmStatic
    fun `otherName$lambda$3`(callback: UnaryFunction, post: BackendCommunityPost): Any? = callback.invoke(post)

    @JvmStatic
    fun `viewerTitle$lambda$0`(callback: UnaryFunction, post: BackendCommunityPost): Any? = callback.invoke(post)

    @JvmStatic
    fun `otherTitle$lambda$1`(callback: UnaryFunction, post: BackendCommunityPost): Any? = callback.invoke(post)
}

/**
 * Same pattern as the object above: the post goes to the callback, and its result is returned
 * unchanged.
 */
object `CommunityScreenKt$CommunityDetail$1$1$2` {
    @JvmStatic
    fun `home$lambda$7`(callback: UnaryFunction, post: BackendCommunityPost): Any? = callback.invoke(post)

    @JvmStatic
    fun `home$lambda$6`(callback: UnaryFunction, post: BackendCommunityPost): Any? = callback.invoke(post)
}

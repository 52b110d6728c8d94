/*
 * Renders one inbox conversation row for a lazy-list index. It reads the job at that index,
 * derives the participant identity, the job's latest message and an unread flag, and passes them
 * to InboxConversationCard. The generic four-argument invoke unboxes its arguments and delegates
 * to the typed overload. The job and chat click actions are stored in the composer and rebuilt
 * only when their callback or the job changes; otherwise the stored objects are reused.
 */
package com.elveno.app

import N.m_2
import N.q_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

internal class InboxConversationItemContent(
    private val items: List<Any?>,
    private val user: LocalUser,
    private val bids: List<LocalBid>,
    private val workerProfiles: List<LocalWorkerProfile>,
    private val messages: List<ChatMessage>,
    private val mediaAccessToken: String,
    private val onOpenJob: V3.d_2,
    private val onOpenChat: V3.d_2,
) : Lambda<Any?>(4), V3.h_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(item as LazyItemScope, (index as Number).toInt(), composer as m_2, (changed as Number).toInt())
        return Unit
    }

    fun invoke(item: LazyItemScope, index: Int, composer: m_2, changed: Int) {
        // When the low bits of changed are unset, the composer is asked whether item differs from
        // last time: dirty gets 4 if it does, 2 if not.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as q_2).f(item)) 4 else 2) or changed
        } else {
            changed
        }
        // Same check for index, recording 32 when it changed and 16 when it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as q_2).d(index)) 32 else 16)
        }
        // Skipping is considered only when the masked bits equal 0x92, for example item unchanged
        // (2), index unchanged (16) and 0x80 passed in through changed; even then B() decides, and
        // P() skips the group.
        if ((dirty and 0x93) == 0x92) {
            val q = composer as q_2
            if (q.B()) {
                q.P()
                return
            }
        }
        // The cast requires every entry reached through index to be a LocalJob.
        val job = items[index] as LocalJob
        val composerImpl = composer as q_2
        composerImpl.U(566387184)
        val identity = workIdentityFor(user, job, bids, workerProfiles)
        // Newest message of this job; ties keep the earliest in the list
        val latestMessage = messages
            .filter { it.jobId == job.id }
            .maxByOrNull { it.createdAt.orEmpty() }
        // A job with no messages, or whose newest message has a null sender, counts as read;
        // otherwise it is unread when that sender differs from the user's name.
        val latestSender = latestMessage?.sender
        val unread = latestSender != null && latestSender != user.name
        val mediaAccessToken = mediaAccessToken
        composerImpl.U(-1633490746)
        // The action is rebuilt when onOpenJob or job changed, or when the slot still holds the
        // empty marker on first composition.
        val openJobChanged = composerImpl.f(onOpenJob) or composerImpl.h(job)
        var openJobAction2 = composerImpl.K()
        val empty = N.l_2.a
        if (openJobChanged || openJobAction2 === empty) {
            openJobAction2 = OpenJobAction(
                onOpenJob = onOpenJob,
                job = job,
            )
            composerImpl.e0(openJobAction2)
        }
        val openJobAction = (openJobAction2 as V3.a_2)
        // Closes the group opened just above; each U(...) here must stay paired with one p(false).
        composerImpl.p(false)
        composerImpl.U(-1633490746)
        // Same caching rule for the chat action, keyed on onOpenChat and job.
        val openChatChanged = composerImpl.f(onOpenChat) or composerImpl.h(job)
        var openChatAction2 = composerImpl.K()
        if (openChatChanged || openChatAction2 === empty) {
            openChatAction2 = OpenChatAction(
                onOpenChat = onOpenChat,
                job = job,
            )
            composerImpl.e0(openChatAction2)
        }
        val openChatAction = (openChatAction2 as V3.a_2)
        composerImpl.p(false)
        InboxConversationCard(
            job,
            identity,
            latestMessage,
            unread,
            mediaAccessToken,
            openJobAction,
            openChatAction,
            composerImpl,
            0,
        )
        // Closes the outer group opened by U(566387184).
        composerImpl.p(false)
    }
}

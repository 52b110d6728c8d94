@file:JvmName("MainActivityKt")
@file:JvmMultifileClass
@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The bodies of the shell's and screens' lambdas that the Java lambda groups (BackendJobMatcher,
// BooleanArgSupplier, ChatScreenLauncher, IdActionHandler, JobContextSupplier, JobOpenFunction,
// KeyedMessageHandler …) call by these names.

// BackendJobMatcher: the local copy of a job the backend returned.
internal object `MainActivityKt$MainShell$15$1$24$1$1` {
    @JvmStatic fun matchesRemoteId(job: BackendJob, local: LocalJob): Any = local.remoteId == job.id
}

internal object `MainActivityKt$MainShell$requestWorkerService$1` {
    @JvmStatic fun matchesJobId(job: BackendJob, local: LocalJob): Any = local.remoteId == job.id
}

// BackendWorkerProfileMatcher: the local profile of the worker the backend returned.
internal object `MainActivityKt$MainShell$refreshWorkerProfiles$1` {
    @JvmStatic fun hasSameUserId(profile: BackendWorkerProfile, local: LocalWorkerProfile): Any = local.userId == profile.userId
}

internal object `MainActivityKt$MainShell$saveWorkerProfile$1` {
    @JvmStatic fun matchesUserId(profile: BackendWorkerProfile, local: LocalWorkerProfile): Any = local.userId == profile.userId
}

// BooleanArgSupplier: the shell's community back press and the reject dialog's dismissal.
fun `onBack$lambda$2`(state: MutableState<Boolean>, flag: Boolean): Any { state.value = flag; return Unit }
fun `JobDetailScreen$lambda$30`(state: MutableState<Boolean>, flag: Boolean): Any { state.value = flag; return Unit }

// CatalogCategoryAction default: a parent chip of the admin catalog editor.
internal object `MainActivityKt$AdminDashboardScreen$1$11$1` {
    @JvmStatic fun selectCatalogCategory(category: BackendServiceCatalogCategory, state: MutableState<String?>): Any = com.elveno.app.selectCatalogCategory(category, state)
    @JvmStatic fun clearCatalogParent(state: MutableState<String?>): Any = com.elveno.app.clearCatalogParent(state)
}

// ChatMessageHandler: the chat's send (kind 0) and a failed bubble's retry (other kinds).
internal fun chatSend(job: LocalJob, messages: SnapshotStateList<ChatMessage>, scope: CoroutineScope, user: MutableState<LocalUser>, snackbarMessage: MutableState<String?>, backend: NeighborsBackend, context: Context, auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, outgoing: ChatOutgoingMessage): Any {
    val remoteId = job.remoteId ?: return Unit
    val localRemoteId = "local-${System.nanoTime()}"
    messages.add(ChatMessage(localRemoteId.hashCode(), job.id, user.value.name, outgoing.encodeChatPayload(), remoteId = localRemoteId, photoUri = outgoing.photoUri, deliveryStatus = ChatDeliveryStatus.Sending))
    return scope.launch { sendChatMessageSuspend(outgoing, backend, context, remoteId, messages, job, auditLog, localRemoteId, nextAuditId, user, snackbarMessage) }
}

// ChatScreenLauncher default: the sign-out of NeighborsApp (session cleared, back to the guest start).
internal fun neighborsApp(scope: CoroutineScope, context: Context, store: SecureSessionStore, session: MutableState<AppSession?>, startState: MutableState<StartState>): Any {
    val current = session.value
    session.value = null
    startState.value = StartState.Guest
    return scope.launch {
        if (current != null) runCatching { NeighborsBackend(BackendUrl.value, { current.accessToken }).logout() }
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, SessionClearTaskA(context, store))
    }
}

// ChatScreenLauncher kind 0: the scope-change form's submit.
internal object `MainActivityKt$ChatScreen$4$1$1$4` {
    @JvmStatic fun submit(onScopeChange: (String, String, String) -> Unit, title: MutableState<String>, description: MutableState<String>, amount: MutableState<String>, show: MutableState<Boolean>): Any =
        ScopeChangeRequestContent.scopeSubmitted(onScopeChange, title, description, amount, show)

    // The scope form's fields and its dismissal (ScopeChangeRequestContent: StringStateSetter 13-15, DismissSelectedPostAction 15).
    @JvmStatic fun updateOfferAmount(title: MutableState<String>, value: String): Any = ScopeChangeRequestContent.scopeTitleChanged(title, value)
    @JvmStatic fun updateOfferNote(description: MutableState<String>, value: String): Any = ScopeChangeRequestContent.scopeDescriptionChanged(description, value)
    @JvmStatic fun updateOfferDate(amount: MutableState<String>, value: String): Any = ScopeChangeRequestContent.scopeAmountChanged(amount, value)
    @JvmStatic fun dismissOfferDialog(show: MutableState<Boolean>): Any = ScopeChangeRequestContent.scopeDismissed(show)
}

// CommunityDetailSupplier default: the job detail's dispute submit.
internal object `MainActivityKt$JobDetailScreen$11$8` {
    @JvmStatic fun onDisputeReasonChange(reason: MutableState<String>, value: String): Any = setState(reason, value.take(500))
    @JvmStatic fun `JobDetailScreen$lambda$31$lambda$29`(callback: functions.UnaryFunction, reason: MutableState<String>): Any {
        if (reason.value.isNotBlank()) {
            callback(reason.value.trim())
            reason.value = ""
        }
        return Unit
    }
}

// DeferredScreenAction: the cancel and reject dialogs' confirm buttons.
internal object `MainActivityKt$JobDetailScreen$2` {
    @JvmStatic fun onCancelConfirm(callback: V3.d_2, reason: MutableState<String>, show: MutableState<Boolean>): Any = confirmWithReason(callback, reason, show)
}

internal object `MainActivityKt$JobDetailScreen$7` {
    @JvmStatic fun onRejectConfirm(callback: V3.d_2, reason: MutableState<String>, show: MutableState<Boolean>): Any = confirmWithReason(callback, reason, show)
}

private fun confirmWithReason(callback: V3.d_2, reason: MutableState<String>, show: MutableState<Boolean>): Any {
    show.value = false
    callback(reason.value.trim())
    reason.value = ""
    return Unit
}

// IdActionHandler: the items of one job in a list about to be reloaded.
internal fun shouldReplaceEvidenceForJob(jobId: Int, item: LocalJobEvidence): Any = item.jobId == jobId
fun replaceMessagesForJobItem(jobId: Int, item: ChatMessage): Any = item.jobId == jobId

internal object `MainActivityKt$MainShell$loadBidsForJob$1` {
    @JvmStatic fun matchesJobId(jobId: Int, bid: LocalBid): Any = com.elveno.app.matchesJobId(jobId, bid)
}

internal object `MainActivityKt$MainShell$loadReviewsForJob$1` {
    @JvmStatic fun matchesJobId(jobId: Int, review: LocalReview): Any = review.jobId == jobId
}

// IndexedBackendThunk kind 0: a star chip of the review form.
internal object `MainActivityKt$JobDetailScreen$11$7$1` {
    @JvmStatic fun setSelectedIndex(index: Int, rating: MutableIntState): Any { rating.intValue = index; return Unit }
}


internal object `MainActivityKt$TaskMonthCalendar$1$4` {
    @JvmStatic fun `onAddToCalendar$lambda$13`(context: Context, job: LocalJob): Any = openCalendarEventDraft(context, job)
}

// JobOpenFunction: a job card hands its job to the open callback.
internal fun onJobClick(callback: V3.d_2, job: LocalJob): Any? = callback(job)

internal object `MainActivityKt$CustomerHomeContent$1$1$2` {
    @JvmStatic fun openJobAction(callback: V3.d_2, job: LocalJob): Any? = callback(job)
}

internal object `MainActivityKt$WorkerHomeContent$1$1$2` {
    @JvmStatic fun openJob(callback: V3.d_2, job: LocalJob): Any? = callback(job)
}

// KeyedMessageHandler: the optimistic chat message a send replaces.
fun matchesChatMessage(key: String, message: ChatMessage): Any = message.remoteId == key

internal object `MainActivityKt$MainShell$sendChatMessage$2` {
    @JvmStatic fun matchesRemoteId(key: String, message: ChatMessage): Any = message.remoteId == key
}

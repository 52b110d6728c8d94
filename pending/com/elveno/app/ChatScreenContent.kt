/*
 * Renders the job chat as one scrolling list: a header, a safety strip, optional evidence-draft
 * and scope-change panels, then either a placeholder or one row per message. The class is itself a
 * composable that takes the outer padding. Its invoke builds a remembered LazyListScope lambda
 * from the constructor values and hands it to ChatLazyColumn, which applies the list state,
 * padding and spacing. Most inputs are MutableState holders shared with the caller, and the slots
 * read and write them; for example, image taps store URIs and the scope card's cancel clears its
 * flag. Callbacks pass through unchanged to the child composables.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the chat list needs so the whole list can be handed over as a single
 * padding-taking composable function. listState is the only field not forwarded into the list
 * content; ChatLazyColumn alone uses it.
 */
private class ChatScreenContent(
    private val listState: LazyListState,
    private val job: LocalJob,
    private val user: LocalUser,
    private val evidence: List<LocalJobEvidence>,
    private val pendingLocationAction: MutableState<String?>,
    private val context: Context,
    private val locationError: MutableState<String?>,
    private val resolvingLocationName: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onArrivalCheckIn: (Double, Double, String) -> Unit,
    private val onSend: (String) -> Unit,
    private val locationPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
    private val pendingEvidenceType: MutableState<String?>,
    private val evidencePhotoPicker: androidx.activity.result.ActivityResultLauncher<Array<String>>,
    private val onCompleteJob: () -> Unit,
    private val onReviewJob: () -> Unit,
    private val showScopeChange: MutableState<Boolean>,
    private val evidenceUploading: MutableState<Boolean>,
    private val failedEvidenceDraft: MutableState<FailedEvidenceDraft?>,
    private val onEvidencePhoto: (String, Uri, Double?, Double?) -> Unit,
    private val scopeTitle: MutableState<String>,
    private val scopeDescription: MutableState<String>,
    private val scopeAmount: MutableState<String>,
    private val onScopeChange: (String, String, String) -> Unit,
    private val messages: List<ChatMessage>,
    private val mediaAccessToken: String,
    private val previewPhotoUri: MutableState<Uri?>,
    private val editPhotoUri: MutableState<Uri?>,
    private val onRetrySend: (String) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    // Builds the list content once per distinct set of inputs, then draws it. The remember keys
    // are the MutableState holders themselves, not their values, so changing a value does not
    // recreate the lambda. The lambda reads .value each time the list runs it, so toggles such as
    // showScopeChange still add or drop items.
    @Composable
    override operator fun invoke(padding: PaddingValues) {
        // These locals are what the remembered closure captures, so the lambda refers to these
        // values directly rather than reading them back through the class instance.
        val messages = messages
        val job = job
        val user = user
        val evidence = evidence
        val context = context
        val scope = scope
        val mediaAccessToken = mediaAccessToken
        // The keys cover every value forwarded into chatLazyContent; listState is left out because
        // only ChatLazyColumn uses it. Any new parameter forwarded below must also be added here,
        // or the remembered lambda keeps using the value captured when it was first built.
        val chatLazyScope = remember(
            job,
            user,
            evidence,
            pendingLocationAction,
            context,
            locationError,
            resolvingLocationName,
            scope,
            onArrivalCheckIn,
            onSend,
            locationPermissionLauncher,
            pendingEvidenceType,
            evidencePhotoPicker,
            onCompleteJob,
            onReviewJob,
            showScopeChange,
            evidenceUploading,
            failedEvidenceDraft,
            onEvidencePhoto,
            scopeTitle,
            scopeDescription,
            scopeAmount,
            onScopeChange,
            messages,
            mediaAccessToken,
            previewPhotoUri,
            editPhotoUri,
            onRetrySend,
        ) {
            // The explicit receiver type makes the remember block return the extension lambda that
            // LazyColumn expects, without running it here.
            val content: LazyListScope.() -> Unit = {
                chatLazyContent(
                    job = job,
                    user = user,
                    messages = messages,
                    evidence = evidence,
                    pendingLocationAction = pendingLocationAction,
                    context = context,
                    locationError = locationError,
                    resolvingLocationName = resolvingLocationName,
                    scope = scope,
                    onArrivalCheckIn = onArrivalCheckIn,
                    onSend = onSend,
                    locationPermissionLauncher = locationPermissionLauncher,
                    pendingEvidenceType = pendingEvidenceType,
                    evidencePhotoPicker = evidencePhotoPicker,
                    onCompleteJob = onCompleteJob,
                    onReviewJob = onReviewJob,
                    showScopeChange = showScopeChange,
                    evidenceUploading = evidenceUploading,
                    failedEvidenceDraft = failedEvidenceDraft,
                    onEvidencePhoto = onEvidencePhoto,
                    scopeTitle = scopeTitle,
                    scopeDescription = scopeDescription,
                    scopeAmount = scopeAmount,
                    onScopeChange = onScopeChange,
                    mediaAccessToken = mediaAccessToken,
                    previewPhotoUri = previewPhotoUri,
                    editPhotoUri = editPhotoUri,
                    onRetrySend = onRetrySend,
                )
            }
            content
        }
        ChatLazyColumn(
            listState = listState,
            padding = padding,
            content = chatLazyScope,
        )
    }
    
    // Emits items in a fixed order: header, safety strip, then the evidence draft panel and
    // scope-change card when their states ask for them, then the placeholder or the messages. For
    // example, with no messages, no upload, no failed draft and the scope card closed, the list
    // has three items: header, strip and placeholder. Opening the scope card with one message
    // gives four items: header, strip, scope card and message.
    private fun LazyListScope.chatLazyContent(
        job: LocalJob,
        user: LocalUser,
        messages: List<ChatMessage>,
        evidence: List<LocalJobEvidence>,
        pendingLocationAction: MutableState<String?>,
        context: Context,
        locationError: MutableState<String?>,
        resolvingLocationName: MutableState<Boolean>,
        scope: CoroutineScope,
        onArrivalCheckIn: (Double, Double, String) -> Unit,
        onSend: (String) -> Unit,
        locationPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
        pendingEvidenceType: MutableState<String?>,
        evidencePhotoPicker: androidx.activity.result.ActivityResultLauncher<Array<String>>,
        onCompleteJob: () -> Unit,
        onReviewJob: () -> Unit,
        showScopeChange: MutableState<Boolean>,
        evidenceUploading: MutableState<Boolean>,
        failedEvidenceDraft: MutableState<FailedEvidenceDraft?>,
        onEvidencePhoto: (String, Uri, Double?, Double?) -> Unit,
        scopeTitle: MutableState<String>,
        scopeDescription: MutableState<String>,
        scopeAmount: MutableState<String>,
        onScopeChange: (String, String, String) -> Unit,
        mediaAccessToken: String,
        previewPhotoUri: MutableState<Uri?>,
        editPhotoUri: MutableState<Uri?>,
        onRetrySend: (String) -> Unit,
    ) {
        item {
            ChatHeaderSlot(
                job = job,
                user = user,
                evidence = evidence,
                pendingLocationAction = pendingLocationAction,
                context = context,
                locationError = locationError,
                resolvingLocationName = resolvingLocationName,
                scope = scope,
                onArrivalCheckIn = onArrivalCheckIn,
                onSend = onSend,
                locationPermissionLauncher = locationPermissionLauncher,
                pendingEvidenceType = pendingEvidenceType,
                evidencePhotoPicker = evidencePhotoPicker,
                onCompleteJob = onCompleteJob,
                onReviewJob = onReviewJob,
                showScopeChange = showScopeChange,
            )
        }
        item {
            ChatSafetyStripSlot(
                evidence = evidence,
            )
        }
        // The panel appears while an upload is running and also while a failed draft is held, and
        // it stays as long as either condition is true.
        if (evidenceUploading.value || failedEvidenceDraft.value != null) {
            item {
                ChatEvidenceDraftSlot(
                    evidenceUploading = evidenceUploading,
                    failedEvidenceDraft = failedEvidenceDraft,
                    onEvidencePhoto = onEvidencePhoto,
                )
            }
        }
        // The card's own cancel clears this flag, which removes this item the next time the list
        // content runs.
        if (showScopeChange.value) {
            item {
                ChatScopeChangeSlot(
                    scopeTitle = scopeTitle,
                    scopeDescription = scopeDescription,
                    scopeAmount = scopeAmount,
                    onScopeChange = onScopeChange,
                    showScopeChange = showScopeChange,
                )
            }
        }
        // The placeholder appears only when there are no messages, in which case items(messages)
        // below adds nothing.
        if (messages.isEmpty()) {
            item {
                ChatEmptyPlaceholder()
            }
        }
        // Adds one item per message; no key is given, so items are identified by position. System
        // events render only their body as an event line, and all other messages become bubbles.
        items(messages) { message ->
            if (message.systemEvent) {
                ChatSystemEvent(message.body)
            } else {
                // Ownership is decided by comparing the sender with the user's name, so every
                // message whose sender equals that name is drawn as the user's own. Image taps
                // only store the URI in previewPhotoUri or editPhotoUri, for whatever code
                // observes those states.
                ChatBubble(
                    message = message,
                    isMine = message.sender == user.name,
                    mediaAccessToken = mediaAccessToken,
                    onPreviewImage = { previewPhotoUri.value = it },
                    onEditImage = { editPhotoUri.value = it },
                    onRetry = onRetrySend,
                )
            }
        }
    }
    
    @Composable
    private fun ChatLazyColumn(
        listState: LazyListState,
        padding: PaddingValues,
        content: LazyListScope.() -> Unit,
    ) {
        // The outer padding is applied before fillMaxSize and background, so the list fills only
        // the space left inside the caller's padding, and that padded margin is not painted.
        // contentPadding insets the items inside the scrolling area, and spacedBy puts 10dp
        // between neighbouring items.
        LazyColumn(
            state = listState,
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFEFF5F1)),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
    
    // Forwards the header inputs unchanged to ChatHeader, so the item lambda in chatLazyContent
    // stays short.
    @Composable
    private fun ChatHeaderSlot(
        job: LocalJob,
        user: LocalUser,
        evidence: List<LocalJobEvidence>,
        pendingLocationAction: MutableState<String?>,
        context: Context,
        locationError: MutableState<String?>,
        resolvingLocationName: MutableState<Boolean>,
        scope: CoroutineScope,
        onArrivalCheckIn: (Double, Double, String) -> Unit,
        onSend: (String) -> Unit,
        locationPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
        pendingEvidenceType: MutableState<String?>,
        evidencePhotoPicker: androidx.activity.result.ActivityResultLauncher<Array<String>>,
        onCompleteJob: () -> Unit,
        onReviewJob: () -> Unit,
        showScopeChange: MutableState<Boolean>,
    ) {
        ChatHeader(
            job = job,
            user = user,
            evidence = evidence,
            pendingLocationAction = pendingLocationAction,
            context = context,
            locationError = locationError,
            resolvingLocationName = resolvingLocationName,
            scope = scope,
            onArrivalCheckIn = onArrivalCheckIn,
            onSend = onSend,
            locationPermissionLauncher = locationPermissionLauncher,
            pendingEvidenceType = pendingEvidenceType,
            evidencePhotoPicker = evidencePhotoPicker,
            onCompleteJob = onCompleteJob,
            onReviewJob = onReviewJob,
            showScopeChange = showScopeChange,
        )
    }
    
    @Composable
    private fun ChatSafetyStripSlot(
        evidence: List<LocalJobEvidence>,
    ) {
        com.elveno.app.chat.ChatSafetyStrip(
            evidence = evidence,
        )
    }
    
    @Composable
    private fun ChatEvidenceDraftSlot(
        evidenceUploading: MutableState<Boolean>,
        failedEvidenceDraft: MutableState<FailedEvidenceDraft?>,
        onEvidencePhoto: (String, Uri, Double?, Double?) -> Unit,
    ) {
        // Receives the state holders rather than their values, so the panel can both read and
        // change the upload flag and the failed draft.
        com.elveno.app.chat.ChatEvidenceDraftPanel(
            evidenceUploading = evidenceUploading,
            failedEvidenceDraft = failedEvidenceDraft,
            onEvidencePhoto = onEvidencePhoto,
        )
    }
    
    @Composable
    private fun ChatScopeChangeSlot(
        scopeTitle: MutableState<String>,
        scopeDescription: MutableState<String>,
        scopeAmount: MutableState<String>,
        onScopeChange: (String, String, String) -> Unit,
        showScopeChange: MutableState<Boolean>,
    ) {
        // Submission is delegated straight to onScopeChange. Only cancel is handled here: it
        // clears showScopeChange, which drops this card from the list.
        ScopeChangeCard(
            title = scopeTitle,
            description = scopeDescription,
            amount = scopeAmount,
            onSubmit = onScopeChange,
            onCancel = { showScopeChange.value = false },
        )
    }
    
    // Shown only while the thread has no messages, as the first item after the header panels.
    @Composable
    private fun ChatEmptyPlaceholder() {
        AppCardBlock {
            SectionLabel("First message")
            Text("Start with the practical details. Keep payment, persuasive offers, and off-platform payment instructions out of this thread.")
        }
    }
}

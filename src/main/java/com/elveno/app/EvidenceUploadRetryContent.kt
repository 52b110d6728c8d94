/*
 * Renders the evidence-upload retry card as one lazy-list item, using the uploading flag and the
 * failed draft held in shared state. A retry hands the draft to submitEvidenceDraft through
 * draftSubmitted, along with the same two state holders. Dismiss uses a DismissSelectedPostAction
 * built over the failed-draft holder.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class EvidenceUploadRetryContent(
    private val evidenceUploading: MutableState<Boolean>,
    private val failedEvidenceDraft: MutableState<EvidenceUploadDraft?>,
    private val onEvidencePhoto: PhotoSubmitFn
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading both values here subscribes this item to them, so it recomposes whenever the
        // upload starts or ends or the failed draft changes.
        EvidenceUploadRetryCard(
            uploading = evidenceUploading.value,
            failedDraft = failedEvidenceDraft.value,
            onRetry = remember(evidenceUploading, failedEvidenceDraft, onEvidencePhoto) {
                { draft: EvidenceUploadDraft -> draftSubmitted(onEvidencePhoto, evidenceUploading, failedEvidenceDraft, draft) }
            },
            onDismiss = remember(failedEvidenceDraft) { DismissSelectedPostAction(failedEvidenceDraft, 14) }
                as () -> Unit
        )
    }

    companion object {
        fun draftSubmitted(
            onEvidencePhoto: PhotoSubmitFn,
            evidenceUploading: MutableState<Boolean>,
            failedEvidenceDraft: MutableState<EvidenceUploadDraft?>,
            draft: EvidenceUploadDraft
        ) {
            // Passes its arguments straight through, in the same order, with no checks of its own.
            submitEvidenceDraft(onEvidencePhoto, evidenceUploading, failedEvidenceDraft, draft)
        }

        fun clearFailedDraft(failedEvidenceDraft: MutableState<EvidenceUploadDraft?>) {
            // A null draft stands for "nothing failed".
            failedEvidenceDraft.value = null
        }

    }
}

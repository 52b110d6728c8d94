/*
 * Adds photo evidence to a job in two steps: the local file is uploaded first, then its storage
 * key is attached to the job with a type and caption. On success the selected job's evidence is
 * refreshed, logged and confirmed, and onFinished reports true on success or false on failure.
 */
package com.elveno.app

import android.content.Context

// The lambda parameters are bound by MainShell to its own state and local helpers.
internal suspend fun evidenceUploadAction(backend: NeighborsBackend, remoteJobId: String, job: LocalJob, context: Context, localUri: String, evidenceType: String, caption: String, currentUser: () -> LocalUser, logAction: (actor: String, action: String, target: String) -> Unit, loadEvidenceForJob: (Int) -> Unit, selectedJobIdValue: () -> Int, setSnackbarMessage: (String?) -> Unit, onFinished: (Boolean) -> Unit) {
    runCatching {
        val upload = uploadEvidencePhoto(backend, context, remoteJobId, localUri, evidenceType)
        backend.createEvidence(remoteJobId, evidenceType, upload.storageKey, caption)
    }.onSuccess {
        loadEvidenceForJob(selectedJobIdValue())
        // The type is shown in readable form: BEFORE_PHOTO, for instance, becomes "before photo".
        logAction(currentUser().name, "Added ${evidenceType.lowercase().replace('_', ' ')}", job.title)
        setSnackbarMessage("Evidence added to job timeline")
        onFinished(true)
    }.onFailure { error ->
        setSnackbarMessage(error.userMessage("Evidence upload failed"))
        onFinished(false)
    }
}

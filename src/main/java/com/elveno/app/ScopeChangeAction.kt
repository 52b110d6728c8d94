/*
 * Records a scope change with a title, description and price delta on a job through the backend.
 * On success it logs the change, confirms it and resyncs the selected job's messages.
 */
package com.elveno.app

import java.util.concurrent.CancellationException

// The lambda parameters are bound by MainShell to its own state and local helpers.
internal suspend fun scopeChangeAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    job: LocalJob,
    title: String,
    description: String,
    amountDelta: Double,
    currentUser: () -> LocalUser,
    logAction: (actor: String, action: String, target: String) -> Unit,
    setSnackbarMessage: (String?) -> Unit,
    selectedJobIdValue: () -> Int,
    syncMessagesForJob: suspend (Int, Boolean) -> Unit,
) {
    runCatching {
        backend.createScopeChange(remoteJobId, title, description, amountDelta)
    }.onSuccess {
        logAction(currentUser().name, "Requested scope change", job.title)
        setSnackbarMessage("Scope change added to timeline")
        // This call runs last and suspends, so the log entry and snackbar appear before the sync
        // ends. An exception here escapes, because onSuccess runs outside runCatching.
        syncMessagesForJob(selectedJobIdValue(), false)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        setSnackbarMessage(error.userMessage("Scope change failed"))
    }
}

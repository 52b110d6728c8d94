package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reloads the evidence timeline of the job [jobId] into [evidence]; a failure is told when [showToastOnFailure]. */
internal fun loadEvidenceForJob(
    jobs: List<LocalJob>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    evidence: MutableList<LocalJobEvidence>,
    snackbarMessage: MutableState<String?>,
    jobId: Int,
    showToastOnFailure: Boolean = true,
) {
    val remoteJobId = jobs.firstOrNull { it.id == jobId }?.remoteId ?: return
    scope.launch {
        runCatching { backend.evidence(remoteJobId) }
            .onSuccess { loaded -> evidence.removeAll { it.jobId == jobId }; evidence.addAll(loaded.map { it.toLocalEvidence() }) }
            .onFailure { if (showToastOnFailure) snackbarMessage.value = it.userMessage("Could not load evidence") }
    }
}

package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal typealias EvidenceItem = LocalJobEvidence

/** Reloads the evidence of the job [jobId] in [scope], in place of what [evidence] held of it; a failure is told unless [showToastOnFailure] is false. */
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
            .onSuccess { loaded -> evidence.removeAll(IdActionHandler(jobId, 0) as (LocalJobEvidence) -> Boolean); evidence.addAll(loaded.map { it.toLocalEvidence() }) }
            .onFailure { if (showToastOnFailure) snackbarMessage.value = it.userMessage("Could not load the evidence") }
    }
}

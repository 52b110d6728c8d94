/*
 * Starts an evidence load for each job that is disputed or has an issue report, passing
 * showToastOnFailure false so failures show no toast.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun loadEvidenceForDisputedJobs(
    jobs: MutableList<LocalJob>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    evidence: MutableList<EvidenceItem>,
    snackbarMessage: MutableState<String?>,
) {
    jobs
        .filter { it.status == JobStatus.Disputed || it.issueReport != null }
        .forEach { job -> loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, job.id, showToastOnFailure = false) }
}

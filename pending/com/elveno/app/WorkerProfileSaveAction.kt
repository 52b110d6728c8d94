/*
 * Wraps the top-level saveWorkerProfile function as a callable object. The constructor captures
 * the coroutine scope, backend, context and shared Compose state holders once. Each invocation
 * forwards them along with the per-call profile, category, regions and callback, so callers hold
 * one instance and call it like a function.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class WorkerProfileSaveAction(
    private val scope: CoroutineScope,
    private val backend: NeighborsBackend,
    private val context: Context,
    private val workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    private val auditLog: SnapshotStateList<String>,
    private val userState: MutableState<LocalUser>,
    private val snackbarMessage: MutableState<String?>,
    private val nextAuditId: MutableIntState,
    private val showPhoneVerification: MutableState<Boolean>,
) {
    /**
     * The onSaved callback is passed on unchanged; saveWorkerProfile decides when it runs and with
     * what value.
     */
    operator fun invoke(profile: LocalWorkerProfile, categoryId: String?, regionIds: List<String>, onSaved: (LocalWorkerProfile?) -> Unit) {
        saveWorkerProfile(
            scope = scope,
            backend = backend,
            context = context,
            workerProfiles = workerProfiles,
            auditLog = auditLog,
            userState = userState,
            snackbarMessage = snackbarMessage,
            nextAuditId = nextAuditId,
            showPhoneVerification = showPhoneVerification,
            profile = profile,
            categoryId = categoryId,
            regionIds = regionIds,
            onSaved = onSaved,
        )
    }
}

/*
 * Exposes mainShellRequestWorkerService as an eight-argument function value that holds fifteen
 * captured values: a coroutine scope, a backend and thirteen Compose state holders. Here the user
 * holder is typed as non-null LocalUser, and the audit, message, evidence and tab holders use
 * AuditEvent, ChatMessage, LocalJobEvidence and Tab. The callee this call resolves to must
 * therefore accept exactly those types.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MainShellRequestWorkerServiceRef13(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activeServiceRequestWorkerId: MutableState<String?>,
    private val backend: NeighborsBackend,
    private val jobs: SnapshotStateList<LocalJob>,
    private val auditLog: SnapshotStateList<AuditEvent>,
    private val user: MutableState<LocalUser>,
    private val selectedJobId: MutableIntState,
    private val selectedTab: MutableState<Tab>,
    private val screen: MutableState<Screen>,
    private val bids: SnapshotStateList<LocalBid>,
    private val snackbarMessage: MutableState<String?>,
    private val messages: SnapshotStateList<ChatMessage>,
    private val evidence: SnapshotStateList<LocalJobEvidence>,
    private val nextAuditId: MutableIntState,
    private val showPhoneVerification: MutableState<Boolean>
) : kotlin.jvm.functions.Function8<LocalWorkerProfile, String, String, String, Double?, Double?, String, String, Unit> {
    /**
     * Apart from the leading LocalWorkerProfile, the arguments are Strings and two nullable
     * Doubles. A null Double is forwarded unchanged.
     */
    override fun invoke(
        p1: LocalWorkerProfile,
        p2: String,
        p3: String,
        p4: String,
        p5: Double?,
        p6: Double?,
        p7: String,
        p8: String,
    ) {
        // Captured values come before the call arguments, in the callee's positional order. The
        // counters and flags are passed as holders, so the callee can update them in place.
        mainShellRequestWorkerService(
            scope,
            activeServiceRequestWorkerId,
            backend,
            jobs,
            auditLog,
            user,
            selectedJobId,
            selectedTab,
            screen,
            bids,
            snackbarMessage,
            messages,
            evidence,
            nextAuditId,
            showPhoneVerification,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
        )
    }
}

/*
 * Sends a pilot invite code to the backend and gathers the shell's static callback bodies, each
 * taking the shell states it touches as parameters. PilotInviteRow collects the code and hands the
 * raw text to its onVerify; verifyInviteCode then launches the request in the given scope and
 * reports through the shared snackbarMessage state. The admin callbacks launch refresh helpers
 * that receive the same admin lists, so every list is updated from one call. The chat and
 * one-state callbacks run at once on the caller's thread without launching anything.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** POST /pilot/invites/verify: the backend checks the code against the invite codes it holds. */
internal suspend fun NeighborsBackend.verifyInviteCode(code: String): String =
    communityRequest("POST", "/pilot/invites/verify", JSONObject().put("code", code.trim()).toString())

/** The shell's invite-code entry for joining the pilot; [onVerify] is PasskeyHandler's invite kind. */
@Composable
internal fun PilotInviteRow(onVerify: (String) -> Unit) {
    // Held with remember, so the typed code survives recomposition but starts empty again whenever
    // this composable leaves and re-enters the composition.
    val code = remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        OutlinedTextField(code.value, { code.value = it }, Modifier.weight(1f), singleLine = true, label = { Text("Invite code") })
        // The button stays disabled for blank input, but the text goes out untrimmed; trimming
        // happens only in the request body, so "  ab12 " is sent as "ab12".
        TextButton(onClick = { onVerify(code.value) }, enabled = code.value.isNotBlank()) { Text("Join the pilot") }
    }
}

// PasskeyHandler's two MainShell lambdas: the invite code (other kinds) and a passkey's removal (kind 0).
internal object `MainActivityKt$MainShell$15` {
    /**
     * Launches the check and returns Unit at once, unlike updateAdminUser and saveAdminProfile,
     * which return the launched Job itself as Any.
     */
    @JvmStatic
    fun verifyInviteCode(scope: CoroutineScope, backend: NeighborsBackend, joined: MutableState<Boolean>, snackbarMessage: MutableState<String?>, code: String): Any {
        scope.launch {
            // runCatching turns any exception from the request into the failure branch, where
            // userMessage gets "Invite code not accepted" as its fallback text; joined is only
            // ever set to true here and is never reset.
            runCatching { backend.verifyInviteCode(code) }
                .onSuccess { joined.value = true; snackbarMessage.value = "Welcome to the Neighbors pilot" }
                .onFailure { snackbarMessage.value = it.userMessage("Invite code not accepted") }
        }
        return Unit
    }

    @JvmStatic
    fun registerPasskey(scope: CoroutineScope, backend: NeighborsBackend, passkeys: MutableState<List<BackendPasskey>?>, snackbarMessage: MutableState<String?>, passkey: BackendPasskey): Any {
        // The removal action is built inside the launched coroutine and invoked with that
        // coroutine's scope as its argument.
        scope.launch { PasskeyRemoveAction(backend, passkey, passkeys, snackbarMessage)(this) }
        return Unit
    }

    // StringPostDispatch kind 1: a region is picked, then its menu closes.
    @JvmStatic
    fun selectRegion(region: MutableState<String>, menuOpen: MutableState<Boolean>, picked: String): Any = pickAndClose(region, menuOpen, picked)

    // ShellActionLambda: the admin console's verification review, account status and dispute
    // resolution, each refreshing the admin lists after the backend accepts it.
    @JvmStatic
    fun onVerificationStatusChanged(
        verifications: SnapshotStateList<VerificationRequest>, scope: CoroutineScope, snackbarMessage: MutableState<String?>, backend: NeighborsBackend,
        auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, user: MutableState<LocalUser?>, adminJobs: SnapshotStateList<BackendAdminJob>,
        adminDisputes: SnapshotStateList<AdminDisputeItem>, adminAuditEvents: SnapshotStateList<AdminAuditItem>, adminUsers: SnapshotStateList<AdminUserItem>,
        adminSummary: MutableState<AdminSummary?>, id: Int, status: VerificationStatus,
    ): Any {
        // The request is looked up before launching, so an id missing from verifications returns
        // Unit and no coroutine starts.
        val request = verifications.firstOrNull { it.id == id } ?: return Unit
        // A request without a remoteId ends the coroutine before any backend call; otherwise the
        // helper gets the snapshot of the request found at click time.
        scope.launch { reviewVerificationAndRefresh(backend, request.remoteId ?: return@launch, status, request, auditLog, nextAuditId, scope, user, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage) }
        return Unit
    }

    /**
     * Returns the launched Job; the account and status go unchanged to adminUserStatusUpdate along
     * with every admin list it refreshes.
     */
    @JvmStatic
    fun updateAdminUser(
        scope: CoroutineScope, backend: NeighborsBackend, auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, user: MutableState<LocalUser?>,
        adminJobs: SnapshotStateList<BackendAdminJob>, adminDisputes: SnapshotStateList<AdminDisputeItem>, adminAuditEvents: SnapshotStateList<AdminAuditItem>,
        adminUsers: SnapshotStateList<AdminUserItem>, verifications: SnapshotStateList<VerificationRequest>, adminSummary: MutableState<AdminSummary?>,
        snackbarMessage: MutableState<String?>, account: BackendAdminUser, status: String,
    ): Any = scope.launch { adminUserStatusUpdate(backend, account, status, auditLog, nextAuditId, scope, user, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage) }

    /**
     * Hands resolveDisputeAndRefresh a fresh empty mutable list as its fourth argument, so nothing
     * from the caller is passed in that slot.
     */
    @JvmStatic
    fun saveAdminProfile(
        scope: CoroutineScope, backend: NeighborsBackend, auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, user: MutableState<LocalUser?>,
        adminJobs: SnapshotStateList<BackendAdminJob>, adminDisputes: SnapshotStateList<AdminDisputeItem>, adminAuditEvents: SnapshotStateList<AdminAuditItem>,
        adminUsers: SnapshotStateList<AdminUserItem>, verifications: SnapshotStateList<VerificationRequest>, adminSummary: MutableState<AdminSummary?>,
        snackbarMessage: MutableState<String?>, disputeId: String, status: String,
    ): Any = scope.launch { resolveDisputeAndRefresh(backend, disputeId, status, mutableListOf(), auditLog, nextAuditId, scope, user, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage) }

    // ChatMessageHandler: the chat's send (kind 0) and a failed bubble's retry (other kinds).
    @JvmStatic
    fun sendChatMessage(job: LocalJob, messages: SnapshotStateList<ChatMessage>, scope: CoroutineScope, user: MutableState<LocalUser>, snackbarMessage: MutableState<String?>, backend: NeighborsBackend, context: Context, auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, outgoing: ChatOutgoingMessage): Any =
        chatSend(job, messages, scope, user, snackbarMessage, backend, context, auditLog, nextAuditId, outgoing)

    /**
     * Resends a message already shown in the list, going through the same chatSend path as a new
     * message.
     */
    @JvmStatic
    fun handleChatMessage(job: LocalJob, messages: SnapshotStateList<ChatMessage>, scope: CoroutineScope, user: MutableState<LocalUser>, snackbarMessage: MutableState<String?>, backend: NeighborsBackend, context: Context, auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, message: ChatMessage): Any {
        // The old bubble is removed before chatSend adds the new one, so the list never shows the
        // failed and retried copies side by side.
        messages.remove(message)
        // Only body and photoUri are carried over; any other field of the failed message is
        // dropped and chatSend builds the new entry from these two.
        return chatSend(job, messages, scope, user, snackbarMessage, backend, context, auditLog, nextAuditId, ChatOutgoingMessage(message.body, message.photoUri))
    }

    // DismissSelectedPostAction kinds 23-29 and StringTripleArgDispatch kind 1: the shell's one-state actions.
    @JvmStatic fun dismissBanner(shown: MutableState<Boolean>): Any = setState(shown, false)
    /**
     * onJobPosted and resetJobPostState both set the given in-progress flag to false through
     * setState and return its result.
     */
    @JvmStatic fun onJobPosted(inProgress: MutableState<Boolean>): Any = setState(inProgress, false)
    @JvmStatic fun clearSelectedWorker(selectedWorker: MutableState<Any?>): Any = setState(selectedWorker, null)
    @JvmStatic fun dismissSnackbar(snackbarMessage: MutableState<String?>): Any = setState(snackbarMessage, null)
    @JvmStatic fun resetJobPostState(inProgress: MutableState<Boolean>): Any = setState(inProgress, false)
    /**
     * Clears the loading flag; it is the caller that decides when loading has ended.
     */
    @JvmStatic fun onRecommendationsLoaded(loading: MutableState<Boolean>): Any = setState(loading, false)
    /**
     * Sets the passed state to null, the same as clearSelectedWorker does for the selected worker.
     */
    @JvmStatic fun resetProfileState(state: MutableState<Any?>): Any = setState(state, null)
    /**
     * The typed address and both coordinate states go together to setTypedAddress, so all three
     * are handled in one call.
     */
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}

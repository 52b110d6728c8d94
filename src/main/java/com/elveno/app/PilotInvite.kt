package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    val code = remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        OutlinedTextField(code.value, { code.value = it }, Modifier.weight(1f), singleLine = true, label = { Text("Invite code") })
        TextButton(onClick = { onVerify(code.value) }, enabled = code.value.isNotBlank()) { Text("Join the pilot") }
    }
}

// PasskeyHandler's two MainShell lambdas: the invite code (other kinds) and a passkey's removal (kind 0).
object `MainActivityKt$MainShell$15` {
    @JvmStatic
    fun verifyInviteCode(scope: CoroutineScope, backend: NeighborsBackend, joined: MutableState<Boolean>, snackbarMessage: MutableState<String?>, code: String): Any {
        scope.launch {
            runCatching { backend.verifyInviteCode(code) }
                .onSuccess { joined.value = true; snackbarMessage.value = "Welcome to the Neighbors pilot" }
                .onFailure { snackbarMessage.value = it.userMessage("Invite code not accepted") }
        }
        return Unit
    }

    @JvmStatic
    fun registerPasskey(scope: CoroutineScope, backend: NeighborsBackend, passkeys: MutableState<List<BackendPasskey>?>, snackbarMessage: MutableState<String?>, passkey: BackendPasskey): Any {
        scope.launch { PasskeyRemoveAction(backend, passkey, passkeys, snackbarMessage)(this) }
        return Unit
    }
}

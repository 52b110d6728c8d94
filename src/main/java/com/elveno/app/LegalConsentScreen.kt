/*
 * Gates the app behind policy acceptance: it loads the user's legal status from the backend, lists
 * each required document with a View button, and posts acceptance once the user ticks the consent
 * box. The load and accept paths share the busy and error state, so a load or an accept must
 * finish before the Accept button re-enables. A failure in either path shows its message with a
 * retry. onComplete can fire twice over, straight from a load that already reports completion or
 * after a successful acceptance.
 */
@file:JvmName("LegalConsentScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PrivacyTip
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import kotlinx.coroutines.launch

@Composable
fun LegalConsentScreen(
    accessToken: String,
    refreshKey: String?,
    onComplete: () -> Unit,
    onSignOut: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on accessToken, so a new token builds a new client. The token supplier always returns
    // the token captured for that key.
    val backend = remember(accessToken) {
        NeighborsBackend(BackendUrl.value, { accessToken })
    }
    var status by remember { mutableStateOf<BackendLegalStatus?>(null) }
    var acceptChecked by remember { mutableStateOf(false) }
    // The stored analytics preference is read only on first composition. Later changes to it are
    // not picked up here, and the checkbox holds the user's pending choice until acceptance
    // succeeds.
    var shareDiagnostics by remember { mutableStateOf(PilotTelemetry.analyticsEnabled(context)) }
    // Starts true so the Accept button stays disabled until the first status load has finished.
    var busy by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    // Clears any previous error before fetching. On success it stores the status and skips the
    // screen if nothing is left to accept. On failure it keeps the old status, if any.
    fun load() {
        busy = true
        error = null
        scope.launch {
            runCatching { backend.legalStatus() }
                .onSuccess { loaded ->
                    status = loaded
                    if (loaded.complete) onComplete()
                }
                .onFailure { error = it.message ?: "Policies could not be loaded." }
            // Reset after either outcome, so a failed load does not leave the Accept button
            // disabled.
            busy = false
        }
    }

    // Reloads whenever refreshKey changes, including the first composition with a null key.
    LaunchedEffect(refreshKey) { load() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NeighborsColors.mist)
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Icon(
            imageVector = Icons.Rounded.VerifiedUser,
            contentDescription = null,
            tint = NeighborsColors.coral,
            modifier = Modifier.size(52.dp),
        )
        Text(
            "Before you continue",
            color = NeighborsColors.ink,
            fontWeight = FontWeight.Bold,
            fontSize = 30.sp,
        )
        Text(
            "Neighbors connects people for real local work. These rules protect your account, your data, and the Community.",
            color = NeighborsColors.muted,
        )

        // Nothing is listed until a status has loaded, and an empty required list shows no
        // document buttons.
        status?.required?.forEach { document ->
            OutlinedButton(
                onClick = MainDispatchInvoker(document, 17, context) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Icon(Icons.Rounded.PrivacyTip, contentDescription = null)
                Spacer(Modifier.width(10.dp))
                // The weight lets the title take the free width, pushing "View" to the end of the
                // row.
                Text(document.title, modifier = Modifier.weight(1f))
                Text("View")
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = acceptChecked,
                onCheckedChange = { acceptChecked = it },
            )
            Text(
                "I accept the current terms, privacy policy, and Community guidelines.",
                color = NeighborsColors.ink,
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = shareDiagnostics,
                onCheckedChange = { shareDiagnostics = it },
            )
            Column {
                Text("Share anonymous diagnostics", color = NeighborsColors.ink)
                Text(
                    "Optional crash and usage events. No message, photo, phone number, or precise location content.",
                    color = NeighborsColors.muted,
                    fontSize = 12.sp,
                )
            }
        }

        // Shown for both load and accept failures; the retry always calls load, which clears the
        // message and fetches the status again.
        error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            OutlinedButton(onClick = ::load, modifier = Modifier.fillMaxWidth()) {
                Text("Try again")
            }
        }

        Button(
            onClick = {
                busy = true
                scope.launch {
                    // If the call succeeds but the result is not complete, nothing is saved, no
                    // message is shown, and only busy is cleared.
                    runCatching { backend.acceptCurrentPolicies() }
                        .onSuccess { result ->
                            if (result.complete) {
                                // The diagnostics choice is persisted only after acceptance
                                // completes, and before onComplete hands control back to the
                                // caller.
                                PilotTelemetry.setAnalyticsEnabled(context, shareDiagnostics)
                                onComplete()
                            }
                        }
                        .onFailure { error = it.message ?: "Acceptance could not be saved." }
                    busy = false
                }
            },
            enabled = acceptChecked && !busy,
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            colors = ButtonDefaults.buttonColors(containerColor = NeighborsColors.coral),
        ) {
            // The spinner replaces the label whenever busy is true, during loads as well as during
            // acceptance.
            if (busy) CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            else Text("Accept and continue")
        }

        // Not tied to busy, so sign-out stays available while a request is in flight.
        TextButton(onClick = onSignOut, modifier = Modifier.fillMaxWidth()) {
            Text("Sign out")
        }
    }
}

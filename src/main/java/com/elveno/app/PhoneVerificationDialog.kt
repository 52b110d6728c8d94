/*
 * Shows a two-step phone verification dialog: the user enters a phone number and requests an SMS
 * challenge from the backend, then enters the 6-digit code to confirm it. A non-null challengeId
 * marks the second step and switches the title, text, field and button label. The loading flag
 * disables both buttons and outside dismissal while a backend call runs, and error holds the
 * message shown under the fields.
 */
@file:JvmName("PhoneVerificationDialogKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@Composable
fun PhoneVerificationDialog(
    backend: NeighborsBackend,
    initialPhone: String,
    regionId: String,
    onVerified: (BackendUser) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on initialPhone, so a different initialPhone resets the field; a blank one pre-fills
    // "+" to prompt international format.
    var phone by rememberSaveable(initialPhone) { mutableStateOf(initialPhone.ifBlank { "+" }) }
    // These three values use rememberSaveable, so the entered code and the challenge survive
    // recreation.
    var otp by rememberSaveable(init = IndexedStateFactory(14) as () -> MutableState<String>)
    var challengeId by rememberSaveable(init = IndexedStateFactory(16) as () -> MutableState<String?>)
    var devOtp by rememberSaveable(init = IndexedStateFactory(15) as () -> MutableState<String?>)
    // loading and error use plain remember, so they are not saved and reset to false and null on
    // recreation.
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Tapping outside or pressing back does nothing while a request is in flight.
    AlertDialog(
        onDismissRequest = { if (!loading) onDismiss() },
        title = { Text(if (challengeId == null) "Verify phone" else "Enter verification code") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    if (challengeId == null) {
                        "One SMS verifies this account for bookings, job posts, bids, and worker publishing."
                    } else {
                        "Enter the 6-digit code sent to $phone."
                    },
                )
                if (challengeId == null) {
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { phone = it.take(16) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Phone number") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                    )
                } else {
                    // The pill appears only when the backend's response included a devOtp value.
                    devOtp?.let { StatusPill("Local test code: $it", color = NeighborsColors.Amber) }
                    OutlinedTextField(
                        value = otp,
                        onValueChange = { otp = it.filter { character -> character.isDigit() }.take(6) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Code") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                }
                error?.let { Text(it, color = NeighborsColors.CoralDark) }
            }
        },
        confirmButton = {
            TextButton(
                enabled = !loading,
                onClick = {
                    error = null
                    val activeChallenge = challengeId
                    if (activeChallenge == null) {
                        // Requires "+", a non-zero first digit, then 7 to 14 more digits.
                        // "+15551234567" passes with 11 digits, while "+0123456789" and
                        // "5551234567" fail.
                        if (!Pattern.compile("^\\+[1-9][0-9]{7,14}\$").matcher(phone).matches()) {
                            error = "Use international format, for example +15551234567."
                            return@TextButton
                        }
                        loading = true
                        // The coroutine runs in the dialog's composition scope, so it is cancelled
                        // if the dialog leaves composition.
                        scope.launch {
                            runCatching { backend.requestPhoneVerification(phone.trim(), regionId) }
                                .onSuccess {
                                    // Setting challengeId moves the dialog to the code step on the
                                    // next recomposition.
                                    challengeId = it.challengeId
                                    devOtp = it.devOtp
                                }
                                .onFailure { error = it.message ?: "Could not send the verification code." }
                            // Runs after either outcome, so the buttons are re-enabled on success
                            // and on failure.
                            loading = false
                        }
                    } else if (otp.length == 6) {
                        loading = true
                        scope.launch {
                            // Uses activeChallenge, the challengeId read when the button was
                            // clicked, rather than re-reading the state inside the coroutine.
                            runCatching { backend.confirmPhoneVerification(activeChallenge, otp) }
                                .onSuccess(onVerified)
                                .onFailure { error = it.message ?: "Could not verify this phone number." }
                            loading = false
                        }
                    } else {
                        // A code shorter than 6 digits is rejected locally and never sent to the
                        // backend.
                        error = "Enter the 6-digit code."
                    }
                },
            ) {
                Text(
                    when {
                        // The loading label takes priority over the step-specific labels.
                        loading -> "Working..."
                        challengeId == null -> "Send code"
                        else -> "Verify"
                    },
                )
            }
        },
        dismissButton = {
            TextButton(enabled = !loading, onClick = onDismiss) { Text("Cancel") }
        },
    )
}

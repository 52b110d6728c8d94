/*
 * Renders a two-step phone login form. It shows a phone field first, adds a six-digit code field
 * after the first button press, and calls onAuthenticated when the button is pressed again with a
 * complete code. All state lives in three remembered values inside the composable, so it survives
 * recomposition but resets if the screen leaves composition. Only the code's length decides
 * whether the callback fires.
 */
@file:JvmName("AuthScreenKt")
@file:JvmMultifileClass

package com.elveno.feature.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

@Composable
fun AuthScreen(
    onAuthenticated: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts with a plus sign so the field opens ready for an international number, but input is
    // only capped at 16 characters, so the user can delete or replace it.
    var phone by remember { mutableStateOf("+") }
    var otp by remember { mutableStateOf("") }
    // Switches from false to true on the first press and nothing here sets it back, so the code
    // field stays once shown.
    var otpRequested by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        RoseGradientHeader(
            title = "Neighbors",
            subtitle = "Secure local services, bids, chat, and reservations."
        )
        NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Log in")
            StatusPill("Phone OTP required")
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it.take(16) },
                label = { Text("Phone number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            if (otpRequested) {
                // Non-digits are dropped before the six-character cap, so pasting "12-34 567"
                // stores "123456".
                OutlinedTextField(
                    value = otp,
                    onValueChange = { otp = it.filter(Char::isDigit).take(6) },
                    label = { Text("6-digit code") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true
                )
            }
            // Pressing Verify with fewer than six digits just sets otpRequested to true again, so
            // nothing visible happens until the code is complete.
            RoseButton(
                text = if (otpRequested) "Verify" else "Send OTP",
                onClick = {
                    if (otpRequested && otp.length == 6) onAuthenticated() else otpRequested = true
                }
            )
        }
    }
}

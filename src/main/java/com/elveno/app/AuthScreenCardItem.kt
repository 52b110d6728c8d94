/*
 * Renders a phone-number login card and runs a two-step one-time-code flow: the first submit
 * checks the number and requests a challenge, and the second submit verifies the code and builds
 * an AppSession for onAuthenticated. All state lives in MutableState holders that the caller owns.
 * They are read and written only through the auth* and setAuth* helpers, and the same holders
 * decide which fields and button label appear. The loading flag blocks repeat submits, and each
 * launched coroutine clears it when its call ends.
 */
package com.elveno.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holders are passed by reference, so writes from the launched coroutines reach whoever recomposes
 * on them. invoke takes a LazyItemScope but reads only constructor state.
 */
internal class AuthScreenCardItem(
    private val phone: MutableState<String>,
    private val otp: MutableState<String>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val requested: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val backend: NeighborsBackend,
    private val challengeId: MutableState<String?>,
    private val devOtp: MutableState<String?>,
    private val onAuthenticated: (AppSession) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Log in")
            Text("Enter your mobile number and we will text you a 6-digit verification code.")
            TextField(
                value = authPhone(phone),
                onValueChange = remember(phone) { StringStateSetter(phone, 8) as (String) -> Unit },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Mobile number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            // The code field appears only once a challenge has been requested, so before that the
            // card shows just the phone input.
            if (authRequested(requested)) {
                authDevOtp(devOtp)?.let {
                    StatusPill("Local backend OTP: $it", color = NeighborsColors.amber)
                }
                TextField(
                    value = authOtp(otp),
                    onValueChange = remember(otp) { StringStateSetter(otp, 9) as (String) -> Unit },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Verification code") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
            }
            authError(error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Loading takes priority, so a verify in flight reads "Working..." rather than
            // "Verify".
            val actionLabel = if (authLoading(loading)) {
                "Working..."
            } else if (authRequested(requested)) {
                "Verify"
            } else {
                "Send OTP"
            }
            RoseButton(
                text = actionLabel,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(error, loading, requested, phone, scope, backend, challengeId, devOtp, otp, onAuthenticated) {
                    {
                        onSubmitClick(
                            scope,
                            error,
                            loading,
                            requested,
                            phone,
                            backend,
                            challengeId,
                            devOtp,
                            otp,
                            onAuthenticated,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Sixteen characters fits a '+' and up to 15 digits, the regex's upper bound. Nothing is filtered
 * here, so stray characters are left for the submit check to reject.
 */
internal fun onPhoneChanged(phone: MutableState<String>, value: String) {
    setAuthPhone(
        phone,
        value.take(16)
    )
}

internal fun onOtpChanged(otp: MutableState<String>, value: String) {
    // Non-digits are dropped before truncation: "12-34 5678" becomes "123456".
    setAuthOtp(otp, value.filter(Char::isDigit).take(6))
}

private fun onSubmitClick(
    scope: CoroutineScope,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    requested: MutableState<Boolean>,
    phone: MutableState<String>,
    backend: NeighborsBackend,
    challengeId: MutableState<String?>,
    devOtp: MutableState<String?>,
    otp: MutableState<String>,
    onAuthenticated: (AppSession) -> Unit,
) {
    // The old message is cleared before the loading guard, so even an ignored tap removes a stale
    // error.
    setAuthError(error, null)
    if (authLoading(loading)) return
    if (!authRequested(requested)) {
        val current = authPhone(phone)
        // E.164: '+' followed by 8 to 15 digits, the first one non-zero
        if (!Regex("^\\+[1-9][0-9]{7,14}$").matches(current)) {
            setAuthError(error, "Use E.164 format, for example +15551234567.")
            return
        }
        // Loading is set before launching, so a second tap arriving before the coroutine starts
        // already hits the guard above.
        setAuthLoading(loading, true)
        scope.launch {
            runCatching {
                backend.requestOtp(authPhone(phone).trim(), "ae-dxb")
            }.onSuccess { challenge ->
                setAuthChallengeId(challengeId, challenge.challengeId)
                setAuthDevOtp(devOtp, challenge.devOtp)
                // The requested flag is set last, so the verify branch never runs without the new
                // challenge id already stored.
                setAuthRequested(requested, true)
            }.onFailure {
                setAuthError(error, userMessage(it, "OTP request failed"))
            }
            // This runs on both success and failure because runCatching keeps the exception from
            // leaving the block.
            setAuthLoading(loading, false)
        }
    } else {
        val activeChallengeId = authChallengeId(challengeId)
        // Six matches the cap in onOtpChanged, so only a full code gets through.
        if (activeChallengeId == null || authOtp(otp).length != 6) {
            setAuthError(error, "Enter the 6-digit code sent to your phone.")
            return
        }
        setAuthLoading(loading, true)
        scope.launch {
            runCatching {
                val session = backend.verifyOtp(
                    activeChallengeId,
                    authOtp(otp),
                    "Neighbor",
                    "CUSTOMER",
                )
                // Regions are fetched on a best-effort basis; a failure there yields an empty list
                // instead of failing the login.
                val user = session.user.toLocalUser(runCatching { backend.regions() }.getOrDefault(emptyList()))
                AppSession(
                    session.accessToken,
                    session.refreshToken,
                    user,
                    session.needsOnboarding || needsOnboarding(user),
                )
            }.onSuccess {
                onAuthenticated(it)
            }.onFailure {
                setAuthError(error, userMessage(it, "OTP verification failed"))
            }
            setAuthLoading(loading, false)
        }
    }
}

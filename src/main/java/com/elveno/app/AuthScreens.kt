/*
 * Drives sign-in on the auth screen and hands the result to the app. ProductionAuthContent shows
 * either the choose form (passkey sign-in, passkey registration, phone recovery, browse) or the
 * recovery-code form, depending on mode. Credential requests go through launchSignIn, which shares
 * the loading and error states with the form. A BackendSession passed to neighborsApp is turned
 * into an AppSession using the region list and stored setup. neighborsAppContent then persists
 * that session off the main thread and only afterwards publishes it and picks the next start
 * screen. The accessor functions read and write the phone card's MutableState values for callers
 * that use them by name.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Which sign-in form the auth screen shows. */
enum class AuthenticationMode { Choose, EmailIdentity, PhoneIdentity, RecoveryCode }

/**
 * Sign-in callbacks and actions are typed by this alias, so each one receives the server's
 * BackendSession.
 */
typealias AuthenticationResponse = BackendSession

/** Google sign-in for [regionId] through the device's credential provider, completed with the backend. */
suspend fun CredentialAuthClient.signInWithGoogle(regionId: String): BackendSession =
    googleSignIn(NeighborsBackend(BackendUrl.value, { null }), this, mutableStateOf(regionId))

/** onAuthenticated of ProductionAuthScreen (AuthSessionCallback default): the server session becomes the app's. */
internal fun neighborsApp(
    scope: CoroutineScope,
    store: SecureSessionStore,
    session: MutableState<AppSession?>,
    startState: MutableState<StartState>,
    signedIn: BackendSession,
): Any = scope.launch {
    // The region list names the user's region and its currency; without it they fall back to the id and AED.
    val regions = runCatching { NeighborsBackend(BackendUrl.value, { null }).regions() }.getOrDefault(emptyList())
    // regions is empty when the fetch fails, which sends toLocalUser to its id and currency
    // fallbacks.
    val user = signedIn.user.toLocalUser(regions).withStoredSetup(store)
    // Onboarding is owed when the server says so or when the merged user still lacks a name or
    // setup location (and is not an admin).
    neighborsAppContent(scope, store, session, startState, AppSession(signedIn.accessToken, signedIn.refreshToken, user, signedIn.needsOnboarding || needsOnboarding(user)))
}

/** onAuthenticated of the phone card (AuthSessionCallback kind 0): saves the session, then onboarding or consent. */
internal fun neighborsAppContent(
    scope: CoroutineScope,
    store: SecureSessionStore,
    session: MutableState<AppSession?>,
    startState: MutableState<StartState>,
    signedIn: AppSession,
): Any = scope.launch {
    // The save completes before session or startState change; if it throws, the coroutine ends and
    // neither state is updated.
    withContext(Dispatchers.IO) { SaveSessionOnSignIn(store, signedIn).run() }
    session.value = signedIn
    // Sessions still owing onboarding go there first; the rest go straight to Legal.
    startState.value = if (signedIn.needsOnboarding) StartState.Onboarding else StartState.Legal
}

// The phone card's state accessors.
internal fun authPhone(phone: MutableState<String>): String = phone.value
/**
 * Each setter simply assigns the holder's value, so Compose recomposes readers of that state.
 */
internal fun setAuthPhone(phone: MutableState<String>, value: String) { phone.value = value }
internal fun authOtp(otp: MutableState<String>): String = otp.value
internal fun setAuthOtp(otp: MutableState<String>, value: String) { otp.value = value }
internal fun authRequested(requested: MutableState<Boolean>): Boolean = requested.value
internal fun setAuthRequested(requested: MutableState<Boolean>, value: Boolean) { requested.value = value }
internal fun authLoading(loading: MutableState<Boolean>): Boolean = loading.value
internal fun setAuthLoading(loading: MutableState<Boolean>, value: Boolean) { loading.value = value }
internal fun authError(error: MutableState<String?>): String? = error.value
internal fun setAuthError(error: MutableState<String?>, value: String?) { error.value = value }
internal fun authChallengeId(challengeId: MutableState<String?>): String? = challengeId.value
internal fun setAuthChallengeId(challengeId: MutableState<String?>, value: String?) { challengeId.value = value }
internal fun authDevOtp(devOtp: MutableState<String?>): String? = devOtp.value
internal fun setAuthDevOtp(devOtp: MutableState<String?>, value: String?) { devOtp.value = value }

/** Runs one credential sign-in at a time and reports its session or its error. */
private fun launchSignIn(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    onAuthenticated: (AuthenticationResponse) -> Unit,
    action: suspend () -> AuthenticationResponse,
) {
    // A tap while a request is in flight is ignored, so rapid taps cannot start two sign-ins.
    if (loading.value) return
    loading.value = true
    // Clears the previous attempt's message before the new request.
    error.value = null
    scope.launch {
        // On success the session goes to onAuthenticated; any thrown failure is turned into text
        // by authErrorMessage and shown through error.
        runCatching { action() }.onSuccess(onAuthenticated).onFailure { error.value = authErrorMessage(it) }
        // Runs after either outcome, re-enabling the buttons that check loading.
        loading.value = false
    }
}

/** The passkey and recovery forms of the auth screen, over state the screen owns. */
@Composable
fun ColumnScope.ProductionAuthContent(
    scope: CoroutineScope,
    onAuthenticated: (AuthenticationResponse) -> Unit,
    backend: NeighborsBackend,
    credentials: CredentialAuthClient,
    selectedRegionId: MutableState<String>,
    mode: MutableState<AuthenticationMode>,
    onBrowse: () -> Unit,
    displayName: MutableState<String>,
    phone: MutableState<String>,
    recoveryChallengeId: MutableState<String?>,
    devOtp: MutableState<String?>,
    otp: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    regions: MutableState<List<BackendRegion>>,
    regionMenuOpen: MutableState<Boolean>,
) {
    // EmailIdentity and PhoneIdentity fall to else and draw nothing here.
    when (mode.value) {
        AuthenticationMode.Choose -> {
            NeighborsPrimaryButton("Sign in with passkey", {
                launchSignIn(scope, loading, error, onAuthenticated) { passkeySignIn(backend, credentials) }
            }, enabled = !loading.value, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(displayName.value, { displayName.value = it }, Modifier.fillMaxWidth(), label = ProductionAuthScreenSingletons.yourNameLabel, singleLine = true)
            // Registration creates a passkey for the typed display name in the selected region, so
            // it stays disabled until the name is non-blank.
            OutlinedButton(
                onClick = { launchSignIn(scope, loading, error, onAuthenticated) { registerPasskey(backend, credentials, selectedRegionId, displayName) } },
                enabled = !loading.value && displayName.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) { ProductionAuthScreenLambda3(this) }
            // Input is cut to 16 characters, room for a '+' and the 15 digits E.164 allows.
            OutlinedTextField(
                phone.value, { phone.value = it.take(16) }, Modifier.fillMaxWidth(), label = ProductionAuthScreenSingletons.verifiedPhoneLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
            )
            // This button sets loading itself instead of using launchSignIn. sendRecoveryCode
            // receives the challenge, devOtp, mode, error and loading states, so clearing loading
            // and switching to RecoveryCode rest with it.
            OutlinedButton(
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch { sendRecoveryCode(backend, phone, selectedRegionId, recoveryChallengeId, devOtp, mode, error, loading) }
                },
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
                content = ProductionAuthScreenSingletons.recoverWithPhoneContent,
            )
            // Browsing is blocked while a request is running.
            TextButton(onBrowse, Modifier.fillMaxWidth(), enabled = !loading.value, content = ProductionAuthScreenSingletons.browseWithoutSigningInContent)
        }
        AuthenticationMode.RecoveryCode -> {
            // The pill appears only when devOtp holds a code.
            devOtp.value?.let { StatusPill("Local backend OTP: $it", color = NeighborsColors.amber) }
            // Only digits are kept, at most six: typing "12a34567" leaves "123456".
            OutlinedTextField(
                otp.value, { otp.value = it.filter(Char::isDigit).take(6) }, Modifier.fillMaxWidth(), label = { ProductionAuthScreenLambda4() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true,
            )
            NeighborsPrimaryButton("Verify", {
                val challengeId = recoveryChallengeId.value
                // The challenge and code length are checked before any request, so this message is
                // shown without touching loading.
                if (challengeId == null || otp.value.length != 6) error.value = "Enter the 6-digit code sent to your phone."
                else launchSignIn(scope, loading, error, onAuthenticated) { confirmRecoveryCode(backend, challengeId, otp) }
            }, enabled = !loading.value, modifier = Modifier.fillMaxWidth())
            // Clearing the challenge, code and error means the next recovery starts fresh; the
            // typed phone number is kept.
            TextButton(
                onClick = {
                    recoveryChallengeId.value = null
                    otp.value = ""
                    error.value = null
                    mode.value = AuthenticationMode.Choose
                },
                modifier = Modifier.fillMaxWidth(),
                content = ProductionAuthScreenSingletons.useAnotherNumberContent,
            )
        }
        else -> Unit
    }
}

/*
 * Builds the sign-in screen as one scrolling list: a header, a region picker with a demo shortcut,
 * a mode-switched block of sign-in choices and email or phone forms, then further cards and a
 * closing note. All form and flow state is created here as MutableState objects. Those same
 * objects are handed to ProductionAuthItem and AuthScreenCardItem, so those items and this block
 * share one loading flag, one error text and one mode. The Google attempt goes through launchAuth,
 * which runs a suspend action on the composition's coroutine scope, passes a resulting
 * BackendSession to onAuthenticated and turns any failure into text through authErrorMessage.
 * Regions start as one built-in entry and are swapped once for the server list when it loads.
 */
@file:JvmName("ProductionAuthScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import kotlinx.coroutines.launch

/**
 * Leaves the screen through three callbacks. onAuthenticated gets a session from launchAuth and is
 * also passed to ProductionAuthItem. onSignedIn goes only to the card shown in Choose mode.
 * onBrowse exits without signing in.
 */
@Composable
fun ProductionAuthScreen(
    onAuthenticated: (BackendSession) -> Unit,
    onSignedIn: (AppSession) -> Unit,
    onBrowse: () -> Unit,
) {
    val context = LocalContext.current
    // Built once, with BackendUrl.value as read at first composition; a later change to that value
    // does not rebuild the backend.
    val backend = remember { NeighborsBackend(BackendUrl.value, { null }) }
    // Keyed on context, so a new Context rebuilds the client from the supplier; otherwise every
    // Google attempt reuses the same client.
    val credentialClient = remember(context, MainActivityDispatchSupplier(3, context) as () -> CredentialAuthClient)
    val scope = rememberCoroutineScope()
    // Saveable, so the open form survives a configuration change, unlike loading and authError
    // below.
    val mode = rememberSaveable(init = IndexedStateFactory(24) as () -> MutableState<AuthenticationMode>)
    // Starts with one built-in region so RegionSelector has an entry to show before the server
    // list arrives.
    val regions = remember { mutableStateOf(listOf(BackendRegion("ae-dxb", "Dubai", "AE", "AED"))) }
    val selectedRegionId = rememberSaveable { mutableStateOf("ae-dxb") }
    val regionMenuExpanded = remember { mutableStateOf(false) }
    val emailAddress = rememberSaveable(init = IndexedStateFactory(17) as () -> MutableState<String>)
    val countryCode = rememberSaveable { mutableStateOf("+") }
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    val emailNotice = rememberSaveable(init = IndexedStateFactory(23) as () -> MutableState<String?>)
    val phoneNotice = rememberSaveable { mutableStateOf<String?>(null) }
    // Plain remember: after the activity is recreated, this flag and the error below restart from
    // their factory values, while the saveable form fields keep their text.
    val loading = remember(IndexedStateFactory(21) as () -> MutableState<Boolean>)
    val authError = remember(IndexedStateFactory(22) as () -> MutableState<String?>)
    val displayName = rememberSaveable(init = IndexedStateFactory(19) as () -> MutableState<String>)
    val phone = rememberSaveable { mutableStateOf("+") }
    val recoveryChallengeId = rememberSaveable { mutableStateOf<String?>(null) }
    val devOtp = rememberSaveable { mutableStateOf<String?>(null) }
    val otp = rememberSaveable(init = IndexedStateFactory(20) as () -> MutableState<String>)
    val otpPhone = rememberSaveable { mutableStateOf("") }
    val otpRequested = rememberSaveable { mutableStateOf(false) }
    val otpChallengeId = rememberSaveable { mutableStateOf<String?>(null) }

    // Runs one sign-in attempt at a time and reports its outcome.
    fun launchAuth(action: suspend () -> BackendSession) {
        // A second call while one is in flight returns at once, so a double tap cannot start two
        // sign-ins.
        if (loading.value) return
        loading.value = true
        authError.value = null
        // The action runs inside the coroutine, so values it reads, such as the selected region,
        // are taken when it starts.
        scope.launch {
            // runCatching keeps a thrown error from escaping the coroutine. Success hands the
            // session to onAuthenticated; failure stores readable text for the error line under
            // the forms.
            runCatching { action() }
                .onSuccess(onAuthenticated)
                .onFailure { authError.value = authErrorMessage(it) }
            // Reached after either outcome, which re-enables the buttons and hides the spinner.
            loading.value = false
        }
    }

    // Replaces the default region list with the server's and keeps the selection valid.
    LaunchedEffect(Unit) {
        // A failed call or an empty list leaves the built-in region in place. Example: a loaded
        // list of two regions whose ids do not include ae-dxb replaces the list and moves the
        // selection to the first loaded id. If ae-dxb is among them, the selection stays.
        runCatching { backend.regions() }.onSuccess { loaded ->
            if (loaded.isNotEmpty()) {
                regions.value = loaded
                if (selectedRegionId.value !in loaded.map(BackendRegion::id)) {
                    selectedRegionId.value = loaded.first().id
                }
            }
        }
    }

    // From the option list, back leaves to browsing, unless a sign-in is loading. From an email or
    // phone form, it returns to the option list and drops the error from that form.
    BackHandler {
        if (mode.value == AuthenticationMode.Choose) {
            if (!loading.value) onBrowse()
        } else {
            mode.value = AuthenticationMode.Choose
            authError.value = null
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(NeighborsColors.Mist),
        contentPadding = PaddingValues(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Text("Sample Market", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.SemiBold, color = NeighborsColors.Text)
                Text("Your verification trail starts and ends with your own sign-in.", style = MaterialTheme.typography.bodyMedium, color = NeighborsColors.Muted, textAlign = TextAlign.Center)
            }
        }
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .neighborsPanel()
                        .padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text("Choose your service region", style = MaterialTheme.typography.labelSmall, color = NeighborsColors.Muted)
                    // The menu's open flag lives here rather than inside RegionSelector; a pick
                    // updates the saved selection and closes the menu in one step.
                    RegionSelector(
                        regions = regions.value,
                        selectedRegionId = selectedRegionId.value,
                        expanded = regionMenuExpanded.value,
                        onExpandedChange = { regionMenuExpanded.value = it },
                        onSelected = { region ->
                            selectedRegionId.value = region.id
                            regionMenuExpanded.value = false
                        },
                    )
                }

                // Disabled during a sign-in, matching the back handler, so the user cannot leave
                // to the demo while an attempt is running.
                OutlinedButton(
                    onClick = onBrowse,
                    enabled = !loading.value,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Preview marketplace demo") }

                // Only one branch renders at a time. Every mode switch here also clears authError,
                // so a message from one method does not linger on another. RecoveryCode draws
                // nothing in this block.
                when (mode.value) {
                    AuthenticationMode.Choose -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            Text(
                                text = "Sign into Sample Market",
                                style = MaterialTheme.typography.labelSmall,
                                color = NeighborsColors.Muted,
                                fontWeight = FontWeight.SemiBold,
                            )
                            NeighborsPrimaryButton(
                                label = "Continue with Google",
                                onClick = {
                                    launchAuth {
                                        // The current region id goes with the Google request; the
                                        // outcome is handled by launchAuth.
                                        credentialClient.signInWithGoogle(selectedRegionId.value)
                                    }
                                },
                                enabled = !loading.value,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            OutlinedButton(
                                onClick = {
                                    mode.value = AuthenticationMode.EmailIdentity
                                    authError.value = null
                                },
                                enabled = !loading.value,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Continue with Email")
                            }
                            OutlinedButton(
                                onClick = {
                                    mode.value = AuthenticationMode.PhoneIdentity
                                    authError.value = null
                                },
                                enabled = !loading.value,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Continue with Phone")
                            }
                        }
                    }
                    AuthenticationMode.EmailIdentity -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .neighborsPanel()
                                .padding(18.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp),
                        ) {
                            Text("Email on Better Auth", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                            // Bound to saveable state, so typed text survives a configuration
                            // change; input is locked while loading.
                            NeighborsTextField(
                                label = "Email address",
                                value = emailAddress.value,
                                onChange = { emailAddress.value = it },
                                enabled = !loading.value,
                                keyboardOptions = KeyboardOptions.Default,
                                minHeight = 64,
                            )
                            emailNotice.value?.let {
                                Text(it, style = MaterialTheme.typography.bodySmall, color = NeighborsColors.Muted)
                            }
                            NeighborsTextButton(
                                "Back to sign-in options",
                                {
                                    mode.value = AuthenticationMode.Choose
                                    authError.value = null
                                },
                                enabled = !loading.value,
                            )
                        }
                    }
                    AuthenticationMode.PhoneIdentity -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .neighborsPanel()
                                .padding(18.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp),
                        ) {
                            Text("Phone on telephone Auth", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                            // Country code and number are kept in separate saveable fields, and
                            // the code field starts as "+".
                            NeighborsTextField(
                                label = "Country code",
                                value = countryCode.value,
                                onChange = { countryCode.value = it },
                                enabled = !loading.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                minHeight = 64,
                            )
                            NeighborsTextField(
                                label = "Mobile number",
                                value = phoneNumber.value,
                                onChange = { phoneNumber.value = it },
                                enabled = !loading.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                minHeight = 64,
                            )
                            phoneNotice.value?.let {
                                Text(it, style = MaterialTheme.typography.bodySmall, color = NeighborsColors.Muted)
                            }
                            NeighborsTextButton(
                                "Back to sign-in options",
                                {
                                    mode.value = AuthenticationMode.Choose
                                    authError.value = null
                                },
                                enabled = !loading.value,
                            )
                        }
                    }
                    AuthenticationMode.RecoveryCode -> Unit
                }

                // Shown below whichever form is active. The same error state is passed to the
                // items further down the list, so any text they store appears here too.
                authError.value?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall,
                        color = NeighborsColors.Error,
                    )
                }
                // Driven by the shared loading flag, so an attempt started by any item that sets
                // it shows this spinner.
                if (loading.value) CircularProgressIndicator()
            }
        }
        // Receives the same MutableState objects as this block, so its writes to mode, loading,
        // authError or the region state take effect here on the next recomposition.
        item { ProductionAuthItem(scope, onAuthenticated, backend, credentialClient, selectedRegionId, mode, onBrowse, displayName, phone, recoveryChallengeId, devOtp, otp, loading, authError, regions, regionMenuExpanded) }
        // Added only while in Choose mode, so it leaves the list once an email or phone form is
        // open. It is invoked with the item scope and gets onSignedIn rather than onAuthenticated.
        if (mode.value == AuthenticationMode.Choose) item { AuthScreenCardItem(otpPhone, otp, authError, loading, otpRequested, scope, backend, otpChallengeId, devOtp, onSignedIn)(this) }
        // Content comes from a shared lambda object instead of being written inline.
        item(content = ProductionAuthScreenSingletons.safetyNoteItem)
        item {
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Requires a non-empty list: an unknown selectedRegionId falls back to the first region, and
 * first() throws on an empty list. The caller starts its list with one entry and here replaces it
 * only with non-empty lists.
 */
@Composable
private fun RegionSelector(
    regions: List<BackendRegion>,
    selectedRegionId: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onSelected: (BackendRegion) -> Unit,
) {
    // Example: with two regions and an id matching neither, the button shows the first region's
    // displayName.
    val current = regions.firstOrNull { it.id == selectedRegionId } ?: regions.first()
    Column {
        OutlinedButton(
            onClick = { onExpandedChange(true) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(current.displayName) }
        // Visibility is owned by the caller: the button opens the menu, a dismissal closes it, and
        // a pick closes it through onSelected.
        DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            regions.forEach { region ->
                DropdownMenuItem(
                    text = { Text(region.displayName) },
                    onClick = { onSelected(region) },
                )
            }
        }
    }
}

/**
 * Uses the exception's own message for the two known types, falling back to a fixed text when that
 * message is null. Any other Throwable gets the generic connection message, and its own text is
 * not shown.
 */
internal fun authErrorMessage(error: Throwable): String = when (error) {
    is BackendException -> error.message ?: "Authentication failed."
    is CredentialAuthenticationException -> error.message ?: "Secure sign-in failed."
    else -> "Authentication could not be completed. Check your connection and try again."
}

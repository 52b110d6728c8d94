/*
 * Runs three Credential Manager flows (Google ID-token sign-in, passkey sign-in and passkey
 * creation), each returning a string for the caller to pass on. Each flow sends its Credential
 * Manager call through credentialCall, which rethrows any failure as
 * CredentialAuthenticationException with a readable message. The flow then checks the type of the
 * result and throws IllegalStateException if it is not the expected kind. The constructor's
 * context is passed to every request.
 */
package com.elveno.app

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class CredentialAuthClient(context: Context) {
    private val activityContext = context
    private val credentialManager = CredentialManager.create(context)

    // Maps provider failures to user-facing messages by exception class name.
    private suspend fun <T> credentialCall(
        action: String,
        block: suspend () -> T
    ): T = try {
        block()
    } catch (exception: Exception) {
        // Matching uses only the simple class name, so any exception whose name contains a listed
        // fragment takes that branch, and the first branch that matches wins.
        val exceptionName = exception.javaClass.simpleName
        val message = when {
            exceptionName.contains("Cancellation") ||
                exceptionName.contains("Interrupted") ->
                "Authentication was cancelled."
            // This must come before the plain NoCredential branch. It fires only when the action
            // text contains "passkey", as in "sign in with a passkey"; "sign in with Google" falls
            // through to the Google message.
            exceptionName.contains("NoCredential") &&
                action.contains("passkey") ->
                "No Neighbors passkey is saved on this device. Create an account with a passkey or use Google."
            exceptionName.contains("NoCredential") ->
                "No eligible Google account is available. Add a Google account to this device and try again."
            exceptionName.contains("ProviderConfiguration") ||
                exceptionName.contains("Unsupported") ->
                "Secure sign-in is unavailable on this device. Update Google Play services and try again."
            exceptionName.contains("DomException") ||
                exceptionName.contains("PublicKeyCredential") ->
                "The app could not verify this device with the Neighbors server. Update the app and try again."
            else -> "Could not $action. Check Google Play services and try again."
        }
        // The original exception stays attached as the cause, so its details are kept behind the
        // user-facing message.
        throw CredentialAuthenticationException(message, exception)
    }

    suspend fun authenticateWithGoogle(
        serverClientId: String,
        nonce: String?,
        filterByAuthorized: Boolean
    ): String {
        // A blank client ID fails with IllegalArgumentException before any prompt is shown.
        require(serverClientId.isNotBlank()) {
            "Google sign-in is not configured."
        }
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .setNonce(nonce)
            .setFilterByAuthorizedAccounts(filterByAuthorized)
            .setAutoSelectEnabled(filterByAuthorized)
            .build()
        val result = credentialCall("sign in with Google") {
            credentialManager.getCredential(
                context = activityContext,
                request = GetCredentialRequest(listOf(option))
            )
        }
        val credential = result.credential
        // Google ID tokens arrive as a CustomCredential tagged with this type string, and anything
        // else is rejected instead of parsed.
        if (credential !is CustomCredential ||
            credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            throw IllegalStateException("The credential provider returned an unsupported Google response.")
        }
        return GoogleIdTokenCredential.createFrom(credential.data).idToken
    }

    suspend fun authenticateWithPasskey(requestJson: String): String {
        val result = credentialCall("sign in with a passkey") {
            credentialManager.getCredential(
                context = activityContext,
                request = GetCredentialRequest(
                    listOf(GetPublicKeyCredentialOption(requestJson))
                )
            )
        }
        val credential = result.credential
        // as? yields null for any non-passkey credential, and the elvis operator turns that null
        // into the error.
        return (credential as? PublicKeyCredential)?.authenticationResponseJson
            ?: throw IllegalStateException("The credential provider returned an unsupported passkey response.")
    }

    suspend fun createPasskey(requestJson: String): String {
        val result = credentialCall("create your passkey") {
            credentialManager.createCredential(
                context = activityContext,
                request = CreatePublicKeyCredentialRequest(requestJson)
            )
        }
        // Returns the registration JSON exactly as the provider gave it.
        return (result as? CreatePublicKeyCredentialResponse)?.registrationResponseJson
            ?: throw IllegalStateException("The credential provider returned an unsupported passkey response.")
    }
}

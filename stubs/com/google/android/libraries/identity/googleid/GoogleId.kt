// Stand-in for Google's googleid library (not on Maven Central): the sign-in option and the ID-token
// credential that the credential-manager stand-in answers with. Only what this app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(
    val serverClientId: String,
    val nonce: String?,
    val filterByAuthorizedAccounts: Boolean,
    val autoSelectEnabled: Boolean,
) : CredentialOption() {
    class Builder {
        private var serverClientId = ""
        private var nonce: String? = null
        private var filterByAuthorizedAccounts = true
        private var autoSelectEnabled = false

        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun setNonce(nonce: String?) = apply { this.nonce = nonce }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }
        fun setAutoSelectEnabled(enabled: Boolean) = apply { autoSelectEnabled = enabled }
        fun build() = GetGoogleIdOption(serverClientId, nonce, filterByAuthorizedAccounts, autoSelectEnabled)
    }
}

/**
 * Unlike the library's class, which is a CustomCredential of type TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
 * this stub extends nothing and holds only the ID token.
 */
class GoogleIdTokenCredential private constructor(val idToken: String) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential =
            GoogleIdTokenCredential(requireNotNull(data.getString(BUNDLE_KEY_ID_TOKEN)) { "No Google ID token in the credential" })
    }
}

// Stand-in for androidx.credentials (Google's Maven repository cannot be reached here) together with the
// device's credential providers: a passkey provider that keeps its passkeys on this device (an EC key
// pair per passkey, WebAuthn-shaped JSON answers signed with it), and the Google account provider, whose
// account the device stand-in or a test sets. Only what this app calls.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.util.Base64
import org.json.JSONObject

abstract class Credential(val type: String, val data: Bundle)

class PublicKeyCredential(val authenticationResponseJson: String) : Credential(TYPE_PUBLIC_KEY_CREDENTIAL, Bundle()) {
    companion object {
        const val TYPE_PUBLIC_KEY_CREDENTIAL = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
    }
}

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption

class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)

abstract class CreateCredentialRequest

class CreatePublicKeyCredentialRequest(val requestJson: String) : CreateCredentialRequest()

abstract class CreateCredentialResponse

class CreatePublicKeyCredentialResponse(val registrationResponseJson: String) : CreateCredentialResponse()

class NoCredentialException(message: String) : Exception(message)

class CredentialManager private constructor() {
    /** A Google account signed in on the device. */
    class GoogleAccount(val email: String, val displayName: String)

    private class Passkey(val credentialId: String, val rpId: String, val userHandle: String, val keyPair: KeyPair)

    /**
     * Takes the first option in list order that it can answer and shows no picker, while the
     * library's manager lets the user choose among every matching credential; context, which the
     * library uses for that UI, is ignored here.
     */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        for (option in request.credentialOptions) {
            when (option) {
                is GetPublicKeyCredentialOption -> return GetCredentialResponse(PublicKeyCredential(assert(option.requestJson)))
                is GetGoogleIdOption -> return GetCredentialResponse(googleIdToken(option))
            }
        }
        throw NoCredentialException("No credential option this device can answer")
    }

    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        val options = JSONObject((request as CreatePublicKeyCredentialRequest).requestJson)
        val rpId = options.getJSONObject("rp").getString("id")
        val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val passkey = Passkey(encode(randomBytes()), rpId, options.getJSONObject("user").getString("id"), keyPair)
        passkeys += passkey
        val response = JSONObject()
            .put("clientDataJSON", clientData("webauthn.create", options.getString("challenge"), rpId))
            .put("publicKey", encode(keyPair.public.encoded))
            .put("publicKeyAlgorithm", -7)
            .put("transports", org.json.JSONArray(listOf("internal")))
        return CreatePublicKeyCredentialResponse(credentialJson(passkey, response))
    }

    private fun assert(requestJson: String): String {
        val options = JSONObject(requestJson)
        val rpId = options.getString("rpId")
        val allowed = options.optJSONArray("allowCredentials")?.let { list -> List(list.length()) { list.getJSONObject(it).getString("id") } }
        val passkey = passkeys.lastOrNull { it.rpId == rpId && (allowed.isNullOrEmpty() || it.credentialId in allowed) }
            ?: throw NoCredentialException("No passkey for $rpId on this device")
        val clientDataJson = clientData("webauthn.get", options.getString("challenge"), rpId)
        val authenticatorData = MessageDigest.getInstance("SHA-256").digest(rpId.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, 1)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(passkey.keyPair.private)
            update(authenticatorData + MessageDigest.getInstance("SHA-256").digest(Base64.getUrlDecoder().decode(clientDataJson)))
            sign()
        }
        val response = JSONObject()
            .put("clientDataJSON", clientDataJson)
            .put("authenticatorData", encode(authenticatorData))
            .put("signature", encode(signature))
            .put("userHandle", passkey.userHandle)
        return credentialJson(passkey, response)
    }

    private fun googleIdToken(option: GetGoogleIdOption): CustomCredential {
        val account = googleAccount ?: throw NoCredentialException("No Google account on this device")
        val claims = JSONObject()
            .put("sub", encode(MessageDigest.getInstance("SHA-256").digest(account.email.toByteArray())).take(21))
            .put("email", account.email)
            .put("name", account.displayName)
            .put("aud", option.serverClientId)
        option.nonce?.let { claims.put("nonce", it) }
        // The ID token is only the base64url claims JSON, with no header or signature, whereas
        // Google's provider returns a signed three-part JWT.
        val data = Bundle().apply { putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, encode(claims.toString().toByteArray())) }
        return CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data)
    }

    private fun clientData(type: String, challenge: String, rpId: String): String =
        encode(JSONObject().put("type", type).put("challenge", challenge).put("origin", "https://$rpId").toString().toByteArray())

    private fun credentialJson(passkey: Passkey, response: JSONObject): String = JSONObject()
        .put("id", passkey.credentialId)
        .put("rawId", passkey.credentialId)
        .put("type", "public-key")
        .put("response", response)
        .toString()

    private fun randomBytes(): ByteArray = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }

    private fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    companion object {
        // Kept only in memory and shared by every instance, so passkeys are gone when the process
        // ends, unlike the stored passkeys of a device provider.
        private val passkeys = mutableListOf<Passkey>()

        /** The Google account signed in on this device, or null when there is none. */
        @JvmStatic
        var googleAccount: GoogleAccount? = null

        // The context is not used here.
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}

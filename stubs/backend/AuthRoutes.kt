// Stand-in for the app's backend, in memory, for runs and tests: sign-in (phone OTP, Google,
// passkeys, recovery), sessions and refresh, the account (/me), phone verification, legal
// consent and telemetry.
//
// Credential forms this stand-in accepts (the platform stand-ins produce them):
// * Phone OTP: POST /auth/otp/request returns {challengeId, devOtp, devCode}; the 6-digit code
//   is random, lives 5 minutes, allows 5 tries and is single use.
// * Google: idToken is base64url(JSON {"sub","email","name","nonce"}) with or without padding,
//   or a JWT-shaped "header.<that payload>.signature". No signature is checked. When the
//   payload carries a nonce it must equal the nonce from POST /auth/google/options.
// * Passkeys: credentialJson is the WebAuthn response JSON: {"id": "<credential id>",
//   "type": "public-key", "response": {"clientDataJSON": base64url(JSON {"type":
//   "webauthn.create" or "webauthn.get", "challenge": "<challenge from requestJson>"})}}.
//   The challenge must match; no signature or attestation is checked. Sign-in finds the user
//   by the credential id registered earlier.
// * Tokens: access "at_<32 hex>" (lives accessTtlSeconds, 900 by default), refresh
//   "rt_<32 hex>" (30 days, rotated by POST /auth/refresh). A bad or expired access token gets
//   401 {"message", "code": "UNAUTHORIZED"}.
package backend

import java.util.Base64

private val phonePattern = Regex("^\\+[1-9]\\d{7,14}$")

private fun Call.phone(): String {
    val phone = (str("phoneE164") ?: str("phone") ?: fail(400, "VALIDATION_FAILED", "phoneE164 is required")).replace(" ", "")
    if (!phonePattern.matches(phone)) fail(400, "PHONE_INVALID", "Phone number must be in E.164 form, e.g. +971501234567")
    return phone
}

private fun Call.regionOrDefault(): String? = (str("regionId") ?: q("regionId"))?.also {
    if (it !in store.regions) fail(400, "REGION_UNKNOWN", "Unknown region $it")
}

private fun accountRole(role: String?): String = if (role.equals("WORKER", true)) "WORKER" else "CUSTOMER"

private fun decodeBase64(text: String): ByteArray =
    runCatching { Base64.getUrlDecoder().decode(text.trim().trimEnd('=')) }.getOrElse { Base64.getDecoder().decode(text.trim()) }

@Suppress("UNCHECKED_CAST")
private fun decodeJson(text: String): Map<String, Any?>? = runCatching { Json.parse(String(decodeBase64(text), Charsets.UTF_8)) as Map<String, Any?> }.getOrNull()

private fun Call.signIn(user: Doc, isNewUser: Boolean = false): Doc {
    if (user["accountStatus"] == "SUSPENDED" || user["accountStatus"] == "DELETED") fail(403, "ACCOUNT_SUSPENDED", "This account cannot sign in")
    store.record(user, "auth.sign_in", "user", user["id"] as String)
    return store.session(user, isNewUser)
}

private fun Call.creationOptions(challenge: String, userHandle: String, name: String): String = Json.write(doc(
    "challenge" to challenge, "rp" to doc("id" to "127-0-0-1.sslip.io", "name" to "Neighbors"),
    "user" to doc("id" to userHandle, "name" to name, "displayName" to name),
    "pubKeyCredParams" to listOf(doc("type" to "public-key", "alg" to -7), doc("type" to "public-key", "alg" to -257)),
    "timeout" to 60000, "attestation" to "none",
    "authenticatorSelection" to doc("residentKey" to "required", "userVerification" to "preferred"),
    "excludeCredentials" to store.passkeys.values.filter { it["userHandle"] == userHandle }.map { doc("type" to "public-key", "id" to it["id"]) },
))

/** The credential id from a WebAuthn response whose clientDataJSON carries the challenge's challenge. */
private fun Call.credentialId(challenge: Doc): String {
    @Suppress("UNCHECKED_CAST")
    val credential = runCatching { Json.parse(need("credentialJson")) as Map<String, Any?> }.getOrNull()
        ?: fail(400, "CREDENTIAL_INVALID", "credentialJson is not a JSON object")
    val clientData = ((credential["response"] as? Map<*, *>)?.get("clientDataJSON") as? String)?.let(::decodeJson)
    // Only the challenge in clientDataJSON is compared here; its type and origin are not, so a
    // "webauthn.get" response also passes registration and enrollment. A relying party that
    // follows the WebAuthn standard rejects a response whose type does not fit the ceremony or
    // whose origin it does not expect.
    if (clientData?.get("challenge") != challenge["challenge"]) fail(400, "CREDENTIAL_INVALID", "The passkey response does not answer this challenge")
    return credential["id"]?.toString()?.ifBlank { null } ?: fail(400, "CREDENTIAL_INVALID", "The passkey response has no id")
}

private fun Call.passkeyChallenge(kind: String, vararg fields: Pair<String, Any?>): Doc =
    store.challenge(kind, "challenge" to Base64.getUrlEncoder().withoutPadding().encodeToString(store.secret().toByteArray()), *fields)

private fun passkeyJson(passkey: Doc) = doc("id" to passkey["id"], "createdAt" to passkey["createdAt"], "lastUsedAt" to passkey["lastUsedAt"],
    "backupEligible" to passkey["backupEligible"], "backupState" to passkey["backupState"])

private fun Call.addPasskey(credentialId: String, user: Doc, userHandle: String) {
    if (credentialId in store.passkeys) fail(409, "PASSKEY_EXISTS", "This passkey is already registered")
    store.passkeys[credentialId] = doc("id" to credentialId, "userId" to user["id"], "userHandle" to userHandle, "createdAt" to store.now(),
        "lastUsedAt" to null, "backupEligible" to true, "backupState" to false)
}

fun authRoutes(server: BackendStandIn) = with(server) {
    route("POST", "/auth/otp/request", "/auth/request-otp") {
        val phone = phone()
        val challenge = store.challenge("login", "phone" to phone, "regionId" to regionOrDefault(), "otp" to store.otp())
        doc("challengeId" to challenge["challengeId"], "devOtp" to challenge["otp"], "devCode" to challenge["otp"], "phone" to phone, "expiresInSeconds" to 300)
    }
    route("POST", "/auth/otp/verify") {
        val challenge = store.takeChallenge(str("challengeId"), "login", need("otp"))
        val existing = store.userByPhone(challenge["phone"] as String)
        val user = existing ?: store.newUser(challenge["phone"] as String, str("displayName") ?: "Neighbor", accountRole(str("role")), challenge["regionId"] as String?)
        signIn(user, existing == null)
    }
    route("POST", "/auth/google/options") {
        val challenge = store.challenge("google", "nonce" to store.secret(), "regionId" to regionOrDefault(), "role" to accountRole(str("role")))
        doc("challengeId" to challenge["challengeId"], "nonce" to challenge["nonce"])
    }
    route("POST", "/auth/oauth/google/complete", "/auth/google/complete") {
        val challenge = store.takeChallenge(str("challengeId"), "google")
        val token = need("idToken").let { if (it.count { c -> c == '.' } == 2) it.split('.')[1] else it }
        val claims = decodeJson(token) ?: fail(401, "GOOGLE_TOKEN_INVALID", "The Google ID token cannot be read")
        // Only sub, nonce, email and name are read from the token. iss, aud and exp are never
        // checked, so a token that is expired or was issued for another client is accepted here.
        // Google sign-in ID token validation rejects such a token.
        val sub = claims["sub"]?.toString() ?: fail(401, "GOOGLE_TOKEN_INVALID", "The Google ID token has no subject")
        if (claims["nonce"] != null && claims["nonce"] != challenge["nonce"]) fail(401, "GOOGLE_TOKEN_INVALID", "The Google ID token nonce does not match")
        val email = claims["email"]?.toString()
        val existing = store.users.values.firstOrNull { it["googleSub"] == sub } ?: store.users.values.firstOrNull { email != null && it["email"] == email }
        val user = existing ?: store.newUser(null, claims["name"]?.toString() ?: email?.substringBefore('@') ?: "Neighbor",
            challenge["role"] as String, challenge["regionId"] as String?).apply { put("email", email) }
        user["googleSub"] = sub
        signIn(user, existing == null)
    }
    route("POST", "/auth/passkeys/registration/options") {
        val userHandle = store.secret()
        val name = str("displayName") ?: "Neighbor"
        val challenge = passkeyChallenge("passkey-register", "userHandle" to userHandle, "displayName" to name,
            "regionId" to regionOrDefault(), "role" to accountRole(str("role")))
        doc("challengeId" to challenge["challengeId"], "requestJson" to creationOptions(challenge["challenge"] as String, userHandle, name))
    }
    route("POST", "/auth/passkeys/register/complete", "/auth/passkeys/registration/complete") {
        val challenge = store.takeChallenge(str("challengeId"), "passkey-register")
        val credentialId = credentialId(challenge)
        if (credentialId in store.passkeys) fail(409, "PASSKEY_EXISTS", "This passkey is already registered")
        val user = store.newUser(null, challenge["displayName"] as String, challenge["role"] as String, challenge["regionId"] as String?)
        addPasskey(credentialId, user, challenge["userHandle"] as String)
        signIn(user, true)
    }
    route("POST", "/auth/passkeys/authentication/options") {
        val challenge = passkeyChallenge("passkey-auth")
        doc("challengeId" to challenge["challengeId"], "requestJson" to Json.write(doc("challenge" to challenge["challenge"],
            "rpId" to "127-0-0-1.sslip.io", "timeout" to 60000, "userVerification" to "preferred", "allowCredentials" to emptyList<Any>())))
    }
    route("POST", "/auth/passkeys/authenticate/complete", "/auth/passkeys/authentication/complete") {
        val challenge = store.takeChallenge(str("challengeId"), "passkey-auth")
        val passkey = store.passkeys[credentialId(challenge)] ?: fail(401, "PASSKEY_UNKNOWN", "This passkey is not registered")
        passkey["lastUsedAt"] = store.now()
        signIn(store.users.getValue(passkey["userId"] as String))
    }
    route("POST", "/auth/passkeys/enrollment/options") {
        val handle = store.passkeys.values.firstOrNull { it["userId"] == user["id"] }?.get("userHandle") as String? ?: store.secret()
        val challenge = passkeyChallenge("passkey-enroll", "userId" to user["id"], "userHandle" to handle)
        doc("challengeId" to challenge["challengeId"], "requestJson" to creationOptions(challenge["challenge"] as String, handle, user["displayName"] as String))
    }
    route("POST", "/me/passkeys/enroll/complete", "/auth/passkeys/enrollment/complete") {
        val challenge = store.takeChallenge(str("challengeId"), "passkey-enroll")
        if (challenge["userId"] != user["id"]) fail(403, "FORBIDDEN", "This challenge belongs to another account")
        addPasskey(credentialId(challenge), user, challenge["userHandle"] as String)
        store.record(user, "auth.passkey_enrolled", "user", user["id"] as String)
        store.userJson(user) + store.session(user)
    }
    route("GET", "/auth/passkeys") { store.passkeys.values.filter { it["userId"] == user["id"] }.map(::passkeyJson) }
    route("DELETE", "/auth/passkeys/{id}") {
        val passkey = store.passkeys[param("id")]?.takeIf { it["userId"] == user["id"] } ?: fail(404, "NOT_FOUND", "No such passkey")
        store.passkeys.remove(passkey["id"])
        doc("id" to passkey["id"], "revoked" to true)
    }
    route("POST", "/auth/recovery/request") {
        val phone = phone()
        val challenge = store.challenge("recovery", "phone" to phone, "otp" to store.otp())
        doc("challengeId" to challenge["challengeId"], "devOtp" to challenge["otp"], "devCode" to challenge["otp"], "expiresInSeconds" to 300)
    }
    route("POST", "/auth/recovery/confirm") {
        val challenge = store.takeChallenge(str("challengeId"), "recovery", need("otp"))
        signIn(store.userByPhone(challenge["phone"] as String) ?: fail(404, "ACCOUNT_NOT_FOUND", "No account uses this phone number"))
    }
    route("POST", "/auth/refresh") {
        val token = need("refreshToken")
        // The codes are the ones the app treats as a definitive end of the session.
        if (token in store.rotatedRefreshTokens) fail(401, "refresh_token_reused", "Refresh token was already used")
        val (userId, expiresAt) = store.refreshTokens.remove(token) ?: fail(401, "invalid_refresh_token", "Refresh token is invalid")
        store.rotatedRefreshTokens += token
        if (expiresAt < System.currentTimeMillis()) fail(401, "invalid_refresh_token", "Refresh token has expired")
        val user = store.users[userId]?.takeIf { it["accountStatus"] != "DELETED" } ?: fail(401, "session_revoked", "Account no longer exists")
        store.session(user)
    }
    route("POST", "/auth/logout") {
        val userId = user["id"]
        store.accessTokens.remove(bearer)
        store.refreshTokens.entries.removeIf { it.value.first == userId }
        doc("loggedOut" to true)
    }

    route("GET", "/me") { store.userJson(user) }
    route("POST", "/pilot/invites/verify") {
        val user = user
        if (str("code")?.trim()?.uppercase() !in store.inviteCodes) fail(404, "INVITE_NOT_FOUND", "This invite code is not valid")
        user["pilotMember"] = true
        doc("userId" to user["id"], "pilotMember" to true)
    }
    route("PATCH", "/me") {
        val user = user
        str("displayName")?.let { user["displayName"] = it.trim().take(80) }
        str("role")?.let { if (user["role"] != "ADMIN") user["role"] = accountRole(it) }
        regionOrDefault()?.let { user["regionId"] = it }
        if (body.containsKey("avatarUrl")) user["avatarUrl"] = str("avatarUrl")
        if (user["role"] == "WORKER") store.workerProfile(user["id"] as String)
        store.userJson(user)
    }
    route("DELETE", "/me") {
        val user = user
        if (store.jobs.values.any { (it["customerId"] == user["id"] || it["workerId"] == user["id"]) && it["status"] in activeStatuses })
            return@route doc("status" to "BLOCKED", "message" to "Finish or cancel your active bookings before deleting the account")
        user["accountStatus"] = "DELETED"; user["displayName"] = "Deleted user"; user["phoneE164"] = null; user["email"] = null
        store.workers[user["id"]]?.put("active", false)
        store.accessTokens.entries.removeIf { it.value.first == user["id"] }
        store.refreshTokens.entries.removeIf { it.value.first == user["id"] }
        store.record(user, "account.deleted", "user", user["id"] as String)
        doc("status" to "COMPLETED", "message" to "Your account and personal data were deleted")
    }
    route("POST", "/me/phone/verification", "/auth/phone/verification/request") {
        val phone = phone()
        val owner = store.userByPhone(phone)
        if (owner != null && owner["id"] != user["id"]) fail(409, "PHONE_IN_USE", "This phone number belongs to another account")
        val challenge = store.challenge("phone", "userId" to user["id"], "phone" to phone, "otp" to store.otp())
        doc("challengeId" to challenge["challengeId"], "devOtp" to challenge["otp"], "devCode" to challenge["otp"], "expiresInSeconds" to 300)
    }
    route("POST", "/me/phone/verification/confirm", "/auth/phone/verification/confirm") {
        val challenge = store.takeChallenge(str("challengeId"), "phone", need("otp"))
        if (challenge["userId"] != user["id"]) fail(403, "FORBIDDEN", "This challenge belongs to another account")
        user["phoneE164"] = challenge["phone"]; user["phoneVerified"] = true
        store.userJson(user)
    }

    route("GET", "/legal/status") { store.legalJson(user["id"] as String) }
    route("POST", "/legal/accept") {
        val types = list("types").map { it.toString() }.ifEmpty { store.legalDocuments.map { it["type"] as String } }
        val accepted = store.legalAccepted.getOrPut(user["id"] as String) { HashMap() }
        store.legalDocuments.filter { it["type"] in types }.forEach { accepted[it["type"] as String] = it["version"] as String }
        store.record(user, "legal.accepted", "user", user["id"] as String, doc("types" to types))
        store.legalJson(user["id"] as String)
    }
    route("GET", "/legal/{type}") {
        val document = store.legalDocuments.firstOrNull { (it["url"] as String).endsWith("/" + param("type")) } ?: fail(404, "NOT_FOUND", "No such document")
        Raw(200, "text/html; charset=utf-8", "<html><body><h1>${document["title"]}</h1><p>Version ${document["version"]}. Stand-in text.</p></body></html>".toByteArray())
    }
    route("POST", "/telemetry/events") {
        val event = doc("id" to store.newId("tel"), "installationHash" to need("installationHash"), "eventType" to need("eventType"),
            "screen" to str("screen"), "metadata" to body["metadata"], "receivedAt" to store.now())
        store.telemetry += event
        doc("id" to event["id"], "accepted" to true)
    }
}

package com.elveno.app

import com.elveno.core.network.ApiResult
import com.elveno.core.network.NeighborsApiClient
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

/**
 * Wraps NeighborsApiClient with one method per endpoint. Methods that return ApiResult hand back
 * the raw result and leave checking ok to the caller. Methods that use require throw
 * IllegalArgumentException whose message is the response body. The rest go through call.
 */
class NeighborsBackend(
    private val baseUrl: String,
    private val tokenProvider: () -> String?,
    private val refreshTokenProvider: (() -> String?)? = null,
    private val onSessionRefreshed: ((RefreshedBackendSession) -> Unit)? = null,
    private val onSessionExpired: (() -> Unit)? = null
) {
    private val client = NeighborsApiClient(baseUrl, tokenProvider, false, true, 12)

    // Refresh requests are sent without an access token.
    private val refreshClient = NeighborsApiClient(baseUrl, { null }, false, true, 12)

    /**
     * Wraps an arbitrary method and path and returns the response body through call.
     */
    suspend fun communityRequest(method: String, path: String, body: String): String =
        call({
            // The match is case-sensitive, so anything other than exactly "GET", "DELETE" or "PUT"
            // (for example "get" or "PATCH") is sent as a POST. GET and DELETE ignore body.
            when (method) {
                "GET" -> client.get(path)
                "DELETE" -> client.delete(path)
                "PUT" -> client.put(path, body)
                else -> client.post(path, body)
            }
        }) { it }

    suspend fun requestOtp(phone: String): BackendOtpChallenge {
        val requestBody = buildJsonObject { put("phone", phone) }.toString()
        return call({ client.post("/auth/otp/request", requestBody) }) { body ->
            val json = JSONObject(body)
            BackendOtpChallenge(
                phone = json.getString("phone"),
                expiresInSeconds = json.optInt("expiresInSeconds", 300),
                devCode = json.optString("devCode").takeIf(String::isNotBlank)
            )
        }
    }

    /**
     * Returns the raw ApiResult without checking ok, so a failed verification does not throw here.
     */
    suspend fun verifyOtp(phone: String, code: String): ApiResult = client.post(
        "/auth/otp/verify",
        buildJsonObject {
            put("phone", phone)
            put("code", code)
        }.toString()
    )

    suspend fun completeGoogle(idToken: String): ApiResult = client.post(
        "/auth/social/google",
        buildJsonObject { put("idToken", idToken) }.toString()
    )

    suspend fun passkeyRegistrationOptions(phone: String): BackendPasskeyOptions {
        val result = client.post("/auth/passkeys/register/options", buildJsonObject { put("phone", phone) }.toString())
        // require runs before any parsing, so a failed response never reaches passkeyOptions. The
        // thrown message is the raw server body.
        require(result.ok) { result.body }
        return passkeyOptions(result.body)
    }

    suspend fun completePasskeyRegistration(phone: String, credentialId: String): BackendSession {
        val result = client.post(
            "/auth/passkeys/register/verify",
            buildJsonObject {
                put("phone", phone)
                put("credentialId", credentialId)
            }.toString()
        )
        require(result.ok) { result.body }
        // The body must be a JSON object. Any other shape makes the JSONObject constructor throw
        // JSONException.
        return parseSession(JSONObject(result.body))
    }

    suspend fun passkeyAuthenticationOptions(): BackendPasskeyOptions {
        val result = client.post("/auth/passkeys/authenticate/options")
        require(result.ok) { result.body }
        return passkeyOptions(result.body)
    }

    suspend fun completePasskeyAuthentication(
        credentialId: String,
        challenge: String? = null,
        signature: String? = null
    ): BackendSession {
        val result = client.post(
            "/auth/passkeys/authenticate/verify",
            buildJsonObject {
                put("credentialId", credentialId)
                // A null challenge or signature leaves that key out of the body instead of sending
                // JSON null.
                challenge?.let { put("challenge", it) }
                signature?.let { put("signature", it) }
            }.toString()
        )
        require(result.ok) { result.body }
        return parseSession(JSONObject(result.body))
    }

    suspend fun requestRecovery(phone: String): RecoveryChallenge {
        val result = client.post("/auth/recovery/request", buildJsonObject { put("phone", phone) }.toString())
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let { body ->
            RecoveryChallenge(
                phone = body.getString("phone"),
                expiresInSeconds = body.optInt("expiresInSeconds", 900),
                devToken = body.optString("devToken").takeIf(String::isNotBlank)
            )
        }
    }

    suspend fun confirmRecovery(
        phone: String,
        token: String,
        credentialId: String
    ): BackendSession {
        val result = client.post(
            "/auth/recovery/confirm",
            buildJsonObject {
                put("phone", phone)
                put("token", token)
                // The new credential is sent under "newCredentialId", not the "credentialId" key
                // used by the passkey calls.
                put("newCredentialId", credentialId)
            }.toString()
        )
        require(result.ok) { result.body }
        return parseSession(JSONObject(result.body))
    }

    suspend fun logout() {
        // Sends an explicit "{}" body. Nothing is read from the response.
        call({ client.post("/auth/logout", "{}") }) { }
    }

    /**
     * No body is passed, and the caller must check ok on the result.
     */
    suspend fun requestPhoneVerification(): ApiResult = client.post("/auth/phone-verification/request")

    suspend fun confirmPhoneVerification(code: String): ApiResult = client.post(
        "/auth/phone-verification/confirm",
        buildJsonObject { put("code", code) }.toString()
    )

    /**
     * The body must be a top-level JSON array. An entry that is not an object makes getJSONObject
     * throw.
     */
    suspend fun regions(): List<BackendRegion> = call({ client.get("/regions") }) { body ->
        val array = JSONArray(body)
        (0 until array.length()).map { index -> parseRegion(array.getJSONObject(index)) }
    }

    suspend fun discover(regionId: String): ApiResult = client.get("/discover?regionId=${urlEncoded(regionId)}")

    suspend fun notifications(): ApiResult = client.get("/notifications")

    suspend fun markNotificationRead(notificationId: String): ApiResult =
        client.post("/notifications/${urlEncoded(notificationId)}/read")

    suspend fun passkeyEnrollmentOptions(): ApiResult = client.post("/auth/passkeys/enrollment/options")

    suspend fun completePasskeyEnrollment(credentialId: String): ApiResult {
        return client.post(
            "/auth/passkeys/enrollment/verify",
            buildJsonObject { put("credentialId", credentialId) }.toString()
        )
    }

    suspend fun passkeys(): ApiResult = client.get("/auth/passkeys")

    suspend fun revokePasskey(id: String) {
        call({ client.delete("/auth/passkeys/${urlEncoded(id)}") }) { }
    }

    suspend fun bootstrap(regionId: String): ApiResult = client.get("/bootstrap?regionId=${urlEncoded(regionId)}")

    suspend fun me(): ApiResult = client.get("/me")

    suspend fun workers(regionId: String): ApiResult = client.get("/workers?regionId=${urlEncoded(regionId)}")

    suspend fun jobs(regionId: String): ApiResult = client.get("/jobs?regionId=${urlEncoded(regionId)}")

    suspend fun customerWorkerRecommendations(
        regionId: String,
        serviceCategoryId: String,
        radiusKilometers: Int
    ): BackendRecommendationResponse {
        // radiusKilometers is an Int, so it goes into the query as plain digits, while the string
        // ids pass through urlEncoded.
        val endpoint = "/customer/workers/recommendations?regionId=${urlEncoded(regionId)}&serviceCategoryId=${urlEncoded(serviceCategoryId)}&radiusKilometers=$radiusKilometers"
        return parseRecommendationResponse(endpoint)
    }

    suspend fun homeRecommendations(regionId: String): ApiResult = client.get("/home?regionId=${urlEncoded(regionId)}")

    suspend fun messages(jobId: String): List<BackendMessage> {
        val result = client.get("/jobs/${urlEncoded(jobId)}/messages")
        require(result.ok) { result.body }
        return messagesResponse(result.body)
    }

    suspend fun evidence(jobId: String): List<BackendEvidence> {
        val result = client.get("/jobs/${urlEncoded(jobId)}/evidence")
        require(result.ok) { result.body }
        // The body must be a JSON array. An empty array yields an empty list.
        val array = JSONArray(result.body)
        return (0 until array.length()).map { index -> parseEvidence(array.getJSONObject(index)) }
    }

    suspend fun bids(jobId: String): List<BackendBid> =
        call({ client.get("/jobs/${urlEncoded(jobId)}/bids") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseBid(array.getJSONObject(index)) }
        }

    suspend fun myBids(regionId: String): List<BackendBid> {
        val result = client.get("/bids/me?regionId=${urlEncoded(regionId)}")
        require(result.ok) { result.body }
        val array = JSONArray(result.body)
        return (0 until array.length()).map { index -> parseBid(array.getJSONObject(index)) }
    }

    suspend fun rateJob(jobId: String, json: JSONObject) {
        val requestBody = json.toString()
        call({ client.post("/jobs/${urlEncoded(jobId)}/ratings", requestBody) }) { }
    }

    suspend fun ratings(userId: String): List<BackendRating> =
        call({ client.get("/users/${urlEncoded(userId)}/ratings") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseRating(array.getJSONObject(index)) }
        }

    suspend fun sendMessage(json: JSONObject): BackendMessage {
        val requestBody = json.toString()
        return call({ client.post("/messages", requestBody) }) { body -> parseMessage(JSONObject(body)) }
    }

    suspend fun dispute(json: JSONObject) {
        val requestBody = json.toString()
        call({ client.post("/disputes", requestBody) }) { }
    }

    suspend fun createEvidence(json: JSONObject): ApiResult = client.post("/evidence", json.toString())

    suspend fun scopeChanges(jobId: String): List<BackendScopeChange> =
        call({ client.get("/jobs/${urlEncoded(jobId)}/scope-changes") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseScopeChange(array.getJSONObject(index)) }
        }

    suspend fun createScopeChange(jobId: String, json: JSONObject): BackendScopeChange {
        val result = client.post("/jobs/${urlEncoded(jobId)}/scope-changes", json.toString())
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let(::parseScopeChange)
    }

    suspend fun reviewScopeChange(changeId: String, json: JSONObject): BackendScopeChange {
        val result = client.post("/scope-changes/${urlEncoded(changeId)}/review", json.toString())
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let(::parseScopeChange)
    }

    suspend fun adminDashboard(): BackendAdminDashboard =
        call({ client.get("/admin/dashboard") }) { body -> parseAdminDashboard(JSONObject(body)) }

    suspend fun adminVerifications() =
        call({ client.get("/admin/verifications") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminVerification(array.getJSONObject(index)) }
        }

    suspend fun reviewVerification(requestId: String, approved: Boolean, reason: String?) {
        val result = client.post(
            "/admin/verifications/$requestId/review",
            buildJsonObject {
                // true is sent as "approve" and false as "reject".
                put("decision", if (approved) "approve" else "reject")
                // A null or blank reason leaves the "reason" key out entirely rather than sending
                // an empty string.
                reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
            }.toString()
        )
        require(result.ok) { result.body }
    }

    suspend fun adminJobs(status: String = "", query: String? = null, limit: Int = 50): List<BackendAdminJob> {
        val statusQuery = status.takeIf(String::isNotBlank)?.let { "&status=${urlEncoded(it)}" }.orEmpty()
        val queryText = query?.takeIf(String::isNotBlank)?.let { "&q=${urlEncoded(it)}" }.orEmpty()
        // limit is clamped to 1..100, so 0 sends limit=1 and 500 sends limit=100. limit always
        // comes first in the query, which is why the optional filters start with "&". A blank
        // status or query is left out.
        return call({ client.get("/admin/jobs?limit=${limit.coerceIn(1, 100)}$statusQuery$queryText") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminJob(array.getJSONObject(index)) }
        }
    }

    suspend fun reviewJob(jobId: String, action: String, reason: String?) {
        val result = client.post(
            "/admin/jobs/$jobId/review",
            buildJsonObject {
                put("action", action)
                // A null or blank reason omits the "reason" key.
                reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
            }.toString()
        )
        require(result.ok) { result.body }
    }

    suspend fun adminDisputes() =
        call({ client.get("/admin/disputes") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminDispute(array.getJSONObject(index)) }
        }

    suspend fun resolveDispute(disputeId: String, refund: Boolean, reason: String?) {
        val result = client.post(
            "/admin/disputes/$disputeId/resolve",
            buildJsonObject {
                // true is sent as "refund" and false as "release".
                put("decision", if (refund) "refund" else "release")
                reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
            }.toString()
        )
        require(result.ok) { result.body }
    }

    suspend fun adminUsers(query: String = "", limit: Int = 50): List<BackendAdminUser> {
        // A blank query adds no "q" parameter, and limit is clamped to 1..100 as in adminJobs.
        val queryText = query.takeIf(String::isNotBlank)?.let { "&q=${urlEncoded(it)}" }.orEmpty()
        return call({ client.get("/admin/users?limit=${limit.coerceIn(1, 100)}$queryText") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminUser(array.getJSONObject(index)) }
        }
    }

    suspend fun updateAdminUserStatus(userId: String, action: String, reason: String?): String {
        val result = client.post(
            "/admin/users/$userId/status",
            buildJsonObject {
                put("status", action)
                // action is sent unchanged as "status". On success the raw response body is
                // returned without being parsed.
                reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
            }.toString()
        )
        require(result.ok) { result.body }
        return result.body
    }

    suspend fun adminAudit(limit: Int = 100) =
        call({ client.get("/admin/audit?limit=${limit.coerceIn(1, 200)}") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminAudit(array.getJSONObject(index)) }
        }

    suspend fun updateWorkerProfile(workerId: String, requestJson: JSONObject): BackendWorkerProfile {
        val result = client.put(
            "/workers/${urlEncoded(workerId)}/profile",
            requestJson.toString()
        )
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let(::parseWorkerProfile)
    }

    suspend fun uploadUrl(purpose: MediaPurpose, relatedId: String, mimeType: String): BackendUploadUrl {
        val result = client.post(
            "/uploads/url",
            buildJsonObject {
                // The enum name is lowercased, so VOICE_NOTE is sent as "voice_note".
                put("purpose", purpose.name.lowercase())
                put("mimeType", mimeType)
                // Only VOICE_NOTE ties the upload to a job. Every other purpose sends relatedId as
                // verificationRequestId instead.
                if (purpose == MediaPurpose.VOICE_NOTE) {
                    put("jobId", relatedId)
                } else {
                    put("verificationRequestId", relatedId)
                }
            }.toString()
        )
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let { body ->
            BackendUploadUrl(body.getString("objectKey"), body.getString("uploadUrl"))
        }
    }

    suspend fun requestWorkerService(
        regionId: String,
        workerId: String,
        serviceCategoryId: String
    ): BackendJob {
        val result = client.post(
            "/workers/${urlEncoded(workerId)}/request-service",
            buildJsonObject {
                put("regionId", regionId)
                put("serviceCategoryId", serviceCategoryId)
            }.toString()
        )
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let(::parseJob)
    }

    suspend fun createJob(request: JSONObject): ApiResult = client.post("/jobs", request.toString())

    suspend fun updateJob(jobId: String, requestJson: JSONObject): BackendJob {
        val result = client.put("/jobs/${urlEncoded(jobId)}", requestJson.toString())
        require(result.ok) { result.body }
        return result.body.parseJsonObject().let(::parseJob)
    }

    suspend fun acceptServiceRequest(jobId: String): BackendJob =
        call({ client.put("/jobs/${urlEncoded(jobId)}/accept-request") }) { parseJob(JSONObject(it)) }

    suspend fun workerJobRecommendations(
        regionId: String,
        radiusKilometers: Int
    ): BackendRecommendationResponse {
        // Same response shape as customerWorkerRecommendations, without a service category filter.
        val endpoint = "/worker/jobs/recommendations?regionId=${urlEncoded(regionId)}&radiusKilometers=$radiusKilometers"
        return parseRecommendationResponse(endpoint)
    }

    suspend fun acceptBid(
        jobId: String,
        bidId: String
    ): BackendJob {
        // Both ids are encoded, and bidId goes in the query rather than the body.
        return call({ client.put("/jobs/${urlEncoded(jobId)}/accept-bid?bidId=${urlEncoded(bidId)}") }) {
            parseJob(JSONObject(it))
        }
    }

    suspend fun arrivalCheckIn(
        jobId: String,
        requestJson: JSONObject
    ): BackendJob = call({ client.post("/jobs/${urlEncoded(jobId)}/arrival-check-in", requestJson.toString()) }) {
        parseJob(JSONObject(it))
    }

    suspend fun withdrawJob(
        jobId: String,
        reason: String?
    ) {
        val requestBody = buildJsonObject {
            // With no usable reason, the body is an object with no "reason" key.
            reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
        }.toString()
        call({ client.post("/jobs/${urlEncoded(jobId)}/withdraw", requestBody) }) { }
    }

    suspend fun rejectJob(jobId: String, reason: String?) {
        val requestBody = buildJsonObject {
            // Same rule as withdrawJob: a blank reason is not sent.
            reason?.takeIf(String::isNotBlank)?.let { put("reason", it) }
        }.toString()
        call({ client.post("/jobs/${urlEncoded(jobId)}/reject", requestBody) }) { }
    }

    suspend fun completeJob(jobId: String): ApiResult = client.post("/jobs/${urlEncoded(jobId)}/complete")

    suspend fun streamMessages(
        jobId: String,
        onMessage: (BackendMessage) -> Unit
    ): Unit = Unit

    suspend fun serviceCatalog(country: String): List<BackendServiceCatalog> {
        val result = client.get("/service-catalog?country=${urlEncoded(country)}")
        require(result.ok) { result.body }
        val array = JSONArray(result.body)
        return (0 until array.length()).map { index ->
            parseServiceCatalog(array.getJSONObject(index))
        }
    }

    suspend fun adminUpsertRegion(region: BackendRegion, active: Boolean = true): BackendRegion {
        // region.id goes only in the path, not the body. active is sent separately because
        // BackendRegion has no such field.
        val requestBody = JSONObject()
            .put("displayName", region.displayName)
            .put("countryCode", region.countryCode)
            .put("currency", region.currency)
            .put("active", active)
            .toString()
        return call({ client.put("/admin/regions/${urlEncoded(region.id)}", requestBody) }) { parsed ->
            val json = JSONObject(parsed)
            // The returned region is built from the response, so the server's values replace the
            // ones that were passed in.
            BackendRegion(
                json.getString("id"),
                json.getString("displayName"),
                json.getString("countryCode"),
                json.getString("currency")
            )
        }
    }

    suspend fun adminUpsertCatalogItem(
        regionId: String,
        serviceCategoryId: String,
        name: String,
        summary: String,
        category: String = "general",
        active: Boolean = true,
        escrowRequired: Boolean = false,
        bondRequired: Boolean = false,
        hazardous: Boolean = false,
        sortOrder: Int = 0
    ): BackendServiceCatalog {
        // Every flag is always sent, so leaving a default in place still sends an explicit false
        // or 0, not an absent field.
        val requestBody = JSONObject()
            .put("serviceCategoryId", serviceCategoryId)
            .put("name", name)
            .put("summary", summary)
            .put("category", category)
            .put("active", active)
            .put("escrowRequired", escrowRequired)
            .put("bondRequired", bondRequired)
            .put("hazardous", hazardous)
            .put("sortOrder", sortOrder)
            .toString()
        return call({ client.post("/admin/regions/${urlEncoded(regionId)}/service-catalog", requestBody) }) {
            parseServiceCatalog(JSONObject(it))
        }
    }

    suspend fun adminArchiveCatalogItem(regionId: String, serviceCategoryId: String) {
        call({
            client.delete("/admin/regions/${urlEncoded(regionId)}/service-catalog/${urlEncoded(serviceCategoryId)}")
        }) { }
    }

    suspend fun createMediaUpload(requestJson: JSONObject): ApiResult =
        client.post("/media/uploads", requestJson.toString())

    /**
     * Shared by the customer and worker recommendation calls. "recommendations", "description" and
     * "policyVersion" are required and getJSONArray/getString throw if any is missing.
     * fallbackUsed defaults to false.
     */
    private suspend fun parseRecommendationResponse(endpoint: String): BackendRecommendationResponse {
        val result = client.get(endpoint)
        require(result.ok) { result.body }
        val body = result.body.parseJsonObject()
        val recommendations = body.getJSONArray("recommendations")
        return BackendRecommendationResponse(
            recommendations = (0 until recommendations.length()).map { index ->
                parseRecommendation(recommendations.getJSONObject(index))
            },
            description = body.getString("description"),
            policyVersion = body.getString("policyVersion"),
            fallbackUsed = body.optBoolean("fallbackUsed", false)
        )
    }

    private companion object {
        /**
         * Because it lives in the companion object, this single Mutex is shared by every
         * NeighborsBackend instance in the process rather than held per instance.
         */
        val refreshMutex = Mutex()
    }
}

/**
 * devCode is null unless the server sent a non-blank value.
 */
data class BackendOtpChallenge(
    val phone: String,
    val expiresInSeconds: Int,
    val devCode: String? = null
)

/**
 * devToken is null unless the server sent a non-blank value.
 */
data class RecoveryChallenge(
    val phone: String,
    val expiresInSeconds: Int,
    val devToken: String? = null
)

data class BackendPasskeyOptions(
    val challenge: String,
    val relyingPartyId: String,
    val relyingPartyName: String
)

data class BackendSession(
    val userId: String,
    val role: AccountRole,
    val regionId: String? = null
)

/**
 * refreshToken is nullable, so a refresh may yield only a new access token.
 */
data class RefreshedBackendSession(
    val accessToken: String,
    val refreshToken: String?
)

data class BackendUploadUrl(
    val objectKey: String,
    val uploadUrl: String
)

data class BackendRegion(
    val id: String,
    val displayName: String,
    val countryCode: String,
    val currency: String
)

data class BackendServiceCatalog(
    val serviceCategoryId: String,
    val name: String,
    val summary: String,
    val category: String,
    val requiredSkills: List<String>,
    val hazardLevel: HazardLevel,
    val escrowRequired: Boolean,
    val bondRequired: Boolean,
    val riskNotice: String
)

data class BackendAdminDashboard(
    val activeJobs: Int,
    val openDisputes: Int,
    val pendingVerifications: Int,
    val paidPayments: Int,
    val generatedAt: String
)

data class BackendMediaReservation(
    val id: String,
    val objectKey: String,
    val uploadUrl: String,
    val expiresAt: String,
    val requiredHeaders: Map<String, String>,
    val maxBytes: Int
)

data class BackendPendingOfflineMutation(
    val id: String,
    val type: String,
    val payloadJson: JSONObject,
    val expectedRevision: Int,
    val clientCreatedAt: Long
)

data class BackendOfflineMutationRequest(
    val id: String,
    val type: String,
    val payload: JSONObject,
    val expectedRevision: Int
)

data class BackendProfile(
    val id: String,
    val role: AccountRole,
    val displayName: String,
    val regionId: String?,
    val bio: String,
    val skills: List<String>,
    val serviceCategoryIds: List<String>,
    val jobsCompleted: Int,
    val rating: Double,
    val phoneVerified: Boolean,
    val verificationStatus: VerificationStatus? = null,
    val identityVerified: Boolean? = null,
    val pendingVerificationRequestId: String? = null,
    val acceptedServiceRadiusKilometers: Int? = null,
    val currentLatitude: Double? = null,
    val currentLongitude: Double? = null,
    val paymentDetailsComplete: Boolean? = null,
    val isAvailable: Boolean? = null,
    val workMode: WorkerWorkMode? = null,
    val travelFeePolicy: TravelFeePolicy? = null,
    val travelFeeAmountMinor: Long? = null
)

data class BackendMessage(
    val id: String,
    val authorId: String,
    val kind: MessageKind,
    val body: String?,
    val offerOriginal: String?,
    val offerCurrent: String?,
    val expectedRevision: Int?,
    val voiceUrl: String?,
    val createdAt: String
)

data class BackendBootstrap(
    val session: BackendSession,
    val profile: BackendProfile,
    val bootstrapJson: String
)

data class BackendBootstrapPayload(
    val regions: List<BackendRegion>,
    val serviceCatalog: List<BackendServiceCatalog>,
    val workers: List<BackendWorkerProfile>,
    val workerRecommendations: List<BackendWorkerRecommendation>,
    val jobs: List<BackendJob>,
    val bids: List<BackendBid>,
    val ratings: List<BackendRating>,
    val evidence: List<BackendEvidence>,
    val scopeChanges: List<BackendScopeChange>,
    val messages: List<BackendMessage>,
    val momo: MomoSandbox,
    val workerRecommendationDescription: String,
    val workerRecommendationPolicyVersion: String,
    val workerRecommendationFallbackUsed: Boolean
)

data class BackendEvidence(
    val id: String,
    val authorId: String,
    val mediaUrl: String?,
    val mediaObjectKey: String?,
    val contentType: String?,
    val text: String?,
    val createdAt: String
)

data class BackendScopeChange(
    val id: String,
    val jobId: String,
    val title: String,
    val description: String,
    val additionalPrice: String,
    val currency: String,
    val status: String,
    val createdAt: String,
    val reviewedAt: String? = null
)

data class BackendRating(
    val id: String,
    val score: Int,
    val tags: List<String>,
    val body: String?,
    val createdAt: String
)

data class BackendRecommendationSnapshot(
    val version: String,
    val source: String,
    val method: String?,
    val reasons: List<String>,
    val policyFingerprint: String?,
    val snappedUserCellId: String?,
    val snappedCandidateCellIds: List<String>
)

data class BackendWorkerRecommendation(
    val id: String,
    val regionId: String,
    val serviceCategoryId: String?,
    val name: String,
    val imageUrl: String?,
    val isOnline: Boolean?,
    val distanceMetres: Int?,
    val rating: Double,
    val jobsCompleted: Int,
    val skills: List<String>,
    val serviceCategoryIds: List<String>,
    val acceptedServiceRadiusKilometers: Int?,
    val currentLatitude: Double?,
    val currentLongitude: Double?,
    val recommendation: BackendRecommendationSnapshot
)

data class BackendJobRecommendation(
    val job: BackendJob,
    val serviceCatalog: BackendServiceCatalog?,
    val distanceMetres: Int?,
    val recommendation: BackendRecommendationSnapshot
)

/**
 * fallbackUsed is false when the response does not include it.
 */
data class BackendRecommendationResponse(
    val recommendations: List<BackendWorkerRecommendation>,
    val description: String,
    val policyVersion: String,
    val fallbackUsed: Boolean
)

data class BackendEvidenceUpload(
    val mediaUrl: String?,
    val mediaObjectKey: String?,
    val contentType: String?,
    val text: String?
)

package com.elveno.app

import com.elveno.core.network.NeighborsApiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each method sends one request and parses the reply with org.json. Required fields use get* and
 * throw JSONException when missing, while opt* fields fall back to defaults.
 */
class NeighborsBackend(private val client: NeighborsApiClient = NeighborsApiClient()) {
    suspend fun bootstrap(latitude: Double?, longitude: Double?): BackendBootstrapPayload {
        val params = locationParams(latitude, longitude)
        // With no location params there is no "?", so the path stays "/me/bootstrap".
        val suffix = if (params.isEmpty()) "" else "?" + params.joinToString("&")
        return callRaw({ client.get("/me/bootstrap$suffix") }) { body ->
            val raw = JSONObject(body)
            // Every section except the category list is read with getJSONObject, so a reply
            // missing any of them throws JSONException.
            val categories = raw.getJSONArray("categories")
            BackendBootstrapPayload(
                me = parseUser(raw.getJSONObject("me")),
                providerStatus = raw.getJSONObject("providerStatus"),
                configuration = parseConfiguration(raw.getJSONObject("configuration")),
                categories = (0 until categories.length()).map { index -> parseCatalogCategory(categories.getJSONObject(index)) },
                recommendations = parseRecommendationResponse(raw.getJSONObject("recommendations")),
                discover = raw.getJSONObject("discover"),
            )
        }
    }

    /**
     * The session is built the same way as in the other completion endpoints. Missing tokens or
     * user throw, and the isNewUser and needsOnboarding flags default to false when absent.
     */
    suspend fun completeGoogle(challengeId: String, idToken: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("idToken", idToken).toString()
        return call({ client.post("/auth/oauth/google/complete", body) }) { response ->
            val raw = JSONObject(response)
            BackendSession(
                accessToken = raw.getString("accessToken"),
                refreshToken = raw.getString("refreshToken"),
                user = parseUser(raw.getJSONObject("user")),
                isNewUser = raw.optBoolean("isNewUser"),
                needsOnboarding = raw.optBoolean("needsOnboarding"),
            )
        }
    }

    suspend fun acceptServiceRequest(workerServiceId: String): BackendJob =
        call({ client.post("/me/service-requests/$workerServiceId/accept", "") }) { parseJob(JSONObject(it)) }

    suspend fun completePasskeyAuthentication(challengeId: String, credentialJson: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ client.post("/auth/passkeys/authenticate/complete", body) }) { response ->
            val raw = JSONObject(response)
            BackendSession(
                accessToken = raw.getString("accessToken"),
                refreshToken = raw.getString("refreshToken"),
                user = parseUser(raw.getJSONObject("user")),
                isNewUser = raw.optBoolean("isNewUser"),
                needsOnboarding = raw.optBoolean("needsOnboarding"),
            )
        }
    }

    suspend fun completePasskeyEnrollment(challengeId: String, credentialJson: String): BackendUser {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ client.post("/me/passkeys/enroll/complete", body) }) { parseUser(JSONObject(it)) }
    }

    suspend fun completePasskeyRegistration(challengeId: String, credentialJson: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ client.post("/auth/passkeys/register/complete", body) }) { response ->
            val raw = JSONObject(response)
            BackendSession(
                accessToken = raw.getString("accessToken"),
                refreshToken = raw.getString("refreshToken"),
                user = parseUser(raw.getJSONObject("user")),
                isNewUser = raw.optBoolean("isNewUser"),
                needsOnboarding = raw.optBoolean("needsOnboarding"),
            )
        }
    }

    suspend fun confirmPhoneVerification(challengeId: String, otp: String): BackendUser {
        val body = JSONObject().put("challengeId", challengeId).put("otp", otp).toString()
        return call({ client.post("/me/phone/verification/confirm", body) }) { parseUser(JSONObject(it)) }
    }

    suspend fun confirmRecovery(challengeId: String, otp: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("otp", otp).toString()
        return call({ client.post("/auth/recovery/confirm", body) }) { response ->
            val raw = JSONObject(response)
            BackendSession(
                accessToken = raw.getString("accessToken"),
                refreshToken = raw.getString("refreshToken"),
                user = parseUser(raw.getJSONObject("user")),
                isNewUser = raw.optBoolean("isNewUser"),
                needsOnboarding = raw.optBoolean("needsOnboarding"),
            )
        }
    }

    suspend fun createJob(
        category: String,
        title: String,
        description: String,
        locationLabel: String,
        latitude: Double?,
        longitude: Double?,
        scheduledFor: String?,
        budgetMin: Double,
        budgetMax: Double,
    ): BackendJob {
        // Blank or null scheduledFor is sent as an explicit JSON null, so the key is always
        // present. Latitude and longitude below are left out entirely when null.
        val body =
            JSONObject()
                .put("category", category)
                .put("title", title)
                .put("description", description)
                .put("locationLabel", locationLabel)
                .put("scheduledFor", scheduledFor?.ifBlank { null } ?: JSONObject.NULL)
                .put("budgetMin", budgetMin)
                .put("budgetMax", budgetMax)
        // Coordinates are sent only when known. An unknown one is left out rather than sent as
        // null or zero.
        if (latitude != null) body.put("latitude", latitude)
        if (longitude != null) body.put("longitude", longitude)
        return call({ client.post("/jobs", body.toString()) }) { parseJob(JSONObject(it)) }
    }

    suspend fun bids(jobId: String): List<BackendBid> =
        call({ client.get("/jobs/$jobId/bids") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseBid(array.getJSONObject(index)) }
        }

    suspend fun createBid(
        jobId: String,
        amount: Double,
        message: String,
    ): BackendBid {
        val body = JSONObject().put("amount", amount).put("message", message).toString()
        return call({ client.post("/jobs/$jobId/bids", body) }) { parseBid(JSONObject(it)) }
    }

    suspend fun acceptBid(
        jobId: String,
        bidId: String,
    ): BackendJob = call({ client.post("/jobs/$jobId/bids/$bidId/accept", "") }) { parseJob(JSONObject(it)) }

    suspend fun arrivalCheckIn(
        jobId: String,
        latitude: Double?,
        longitude: Double?,
        locationLabel: String?,
    ): BackendJobArrival {
        // Each field is added only when non-null, so with no arguments the body is "{}".
        val body = JSONObject()
        latitude?.let { body.put("latitude", it) }
        longitude?.let { body.put("longitude", it) }
        locationLabel?.let { body.put("locationLabel", it) }
        return call({ client.post("/jobs/$jobId/arrival-check-ins", body.toString()) }) { response ->
            val raw = JSONObject(response)
            BackendJobArrival(
                id = raw.getString("id"),
                jobId = raw.getString("jobId"),
                workerId = raw.getString("workerId"),
                arrivedAt = raw.getString("arrivedAt"),
                telemetrySummary = raw.getString("telemetrySummary"),
            )
        }
    }

    suspend fun createScopeChange(
        jobId: String,
        title: String,
        description: String,
        amountDelta: Double,
    ): BackendScopeChange {
        val body = JSONObject().put("title", title).put("description", description).put("amountDelta", amountDelta).toString()
        return call({ client.post("/jobs/$jobId/scope-changes", body) }) { response ->
            val raw = JSONObject(response)
            BackendScopeChange(
                id = raw.getString("id"),
                jobId = raw.getString("jobId"),
                status = raw.getString("status"),
                title = raw.getString("title"),
                description = raw.getString("description"),
                amountDelta = raw.getDouble("amountDelta"),
            )
        }
    }

    suspend fun createMediaUpload(
        purpose: String,
        mimeType: String,
        originalFileName: String?,
        sizeBytes: Long?,
        jobId: String?,
    ): BackendMediaUploadMetadata {
        // purpose and mimeType are always sent. The other fields are omitted when null rather than
        // sent as null.
        val body = JSONObject().put("purpose", purpose).put("mimeType", mimeType)
        originalFileName?.let { body.put("originalFileName", it) }
        sizeBytes?.let { body.put("sizeBytes", it) }
        jobId?.let { body.put("jobId", it) }
        return call({ client.post("/media/upload-requests", body.toString()) }) { response ->
            val raw = JSONObject(response)
            // Every field here is read with getString or getBoolean, so a response without
            // noPublicRead or uploadUrl throws instead of defaulting.
            BackendMediaUploadMetadata(
                jobMediaId = raw.getString("jobMediaId"),
                storageKey = raw.getString("storageKey"),
                uploadUrl = raw.getString("uploadUrl"),
                uploadExpiresAt = raw.getString("uploadExpiresAt"),
                noPublicRead = raw.getBoolean("noPublicRead"),
            )
        }
    }

    suspend fun createEvidence(
        jobId: String,
        type: String,
        storageKey: String,
        note: String,
    ): BackendJobMedia {
        val body = JSONObject().put("type", type).put("storageKey", storageKey).put("note", note).toString()
        return call({ client.post("/jobs/$jobId/evidence", body) }) { response ->
            val raw = JSONObject(response)
            BackendJobMedia(
                id = raw.getString("id"),
                jobId = raw.getString("jobId"),
                type = raw.getString("type"),
                note = raw.getString("note"),
            )
        }
    }

    suspend fun completeJob(jobId: String): BackendJob = call({ client.post("/jobs/$jobId/complete-by-customer", "") }) { parseJob(JSONObject(it)) }

    suspend fun adminDashboard(): JSONObject = call({ client.get("/admin/dashboard") }) { JSONObject(it) }

    suspend fun adminVerifications(): List<BackendWorkerVerification> =
        call({ client.get("/admin/verifications") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseVerification(array.getJSONObject(index)) }
        }

    suspend fun adminAudit(limit: Int): List<BackendAuditEvent> =
        call({ client.get("/admin/audit?limit=$limit") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAudit(array.getJSONObject(index)) }
        }

    suspend fun adminDisputes(): List<BackendAdminDispute> =
        call({ client.get("/admin/disputes") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminDispute(array.getJSONObject(index)) }
        }

    /**
     * Surrounding whitespace is trimmed, and a blank query adds no query parameter.
     */
    suspend fun adminJobs(query: String, moderationStatus: String?, limit: Int): List<BackendAdminJob> {
        val normalizedQuery = query.trim().ifBlank { null }
        val queryParam = normalizedQuery?.let { "&query=${urlEncoded(it)}" }.orEmpty()
        // The moderation filter is sent as given, only blank values are dropped.
        val moderationParam = moderationStatus?.ifBlank { null }?.let {
            "&moderationStatus=${urlEncoded(it)}"
        }.orEmpty()
        // The query string always starts with limit, so the optional query and moderation parts
        // can each begin with "&".
        return call({ client.get("/admin/jobs?limit=$limit$queryParam$moderationParam") }) { response ->
            val array = JSONArray(response)
            (0 until array.length()).map { index ->
                val raw = array.getJSONObject(index)
                // A missing or empty moderationStatus becomes "unreviewed", while missing
                // createdAt and customerProfileId become null. id, title and status are required,
                // and getString throws if any is absent.
                BackendAdminJob(
                    id = raw.getString("id"),
                    createdAt = raw.optString("createdAt").ifBlank { null },
                    title = raw.getString("title"),
                    status = raw.getString("status"),
                    moderationStatus = raw.optString("moderationStatus").ifBlank { "unreviewed" },
                    customerProfileId = raw.optString("customerProfileId").ifBlank { null },
                )
            }
        }
    }

    /**
     * A blank query after trimming lists users with only the limit applied.
     */
    suspend fun adminUsers(query: String, limit: Int): List<BackendUser> {
        val params = query.trim().ifBlank { null }?.let { "&query=${urlEncoded(it)}" }.orEmpty()
        return call({ client.get("/admin/users?limit=$limit$params") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseUser(array.getJSONObject(index)) }
        }
    }

    /**
     * Country code is cut to two characters and currency to three, both upper-cased, so "gbp"
     * becomes "GBP" and "usd1" becomes "USD". The phone pattern, locale, maps provider and empty
     * policy URL are the same for every region.
     */
    suspend fun adminUpsertRegion(region: BackendRegion, enabled: Boolean) {
        val body =
            JSONObject()
                .put("displayName", region.displayName)
                .put("countryCode", region.countryCode.take(2).uppercase())
                .put("currency", region.currency.take(3).uppercase())
                .put("phoneRegex", "^\\+[1-9]\\d{7,14}$")
                .put("defaultLocale", "en")
                .put("mapsProvider", "google")
                .put("policyUrl", JSONObject.NULL)
                .put("enabled", enabled)
                .toString()
        // The response body is ignored, and the function returns only after call finishes.
        return call({ client.put("/admin/regions/${urlEncoded(region.id)}", body) }) { }
    }

    suspend fun adminUpsertCatalogItem(
        id: String,
        code: String,
        parentCode: String?,
        label: String,
        iconKey: String,
        enabled: Boolean,
        featured: Boolean,
        emergency: Boolean,
        regulated: Boolean,
        sortOrder: Int,
    ): BackendCatalogCategory {
        // A null parentCode is written as JSON null, keeping the key in the body.
        val body =
            JSONObject()
                .put("code", code)
                .put("parentCode", parentCode ?: JSONObject.NULL)
                .put("label", label)
                .put("iconKey", iconKey)
                .put("enabled", enabled)
                .put("featured", featured)
                .put("emergency", emergency)
                .put("regulated", regulated)
                .put("sortOrder", sortOrder)
                .toString()
        // The id is URL-encoded because it becomes a path segment.
        return call({ client.post("/admin/catalog/categories/${urlEncoded(id)}", body) }) { parseCatalogCategory(JSONObject(it)) }
    }

    suspend fun adminArchiveCatalogItem(
        id: String,
        reason: String,
    ) {
        // Only success matters here, so the response body is discarded.
        call({
            client.post(
                "/admin/catalog/categories/${urlEncoded(id)}/archive",
                JSONObject().put("reason", reason).toString(),
            )
        }) { }
    }

    /**
     * The caller supplies the idempotency key, and omitBodyOnRetry is set to false explicitly. In
     * the reply, data and idempotency may be absent, and a missing or empty requestId becomes
     * null.
     */
    internal suspend fun communityRequest(path: String, body: String, idempotencyKey: String): BackendCommunityResponse =
        call({ client.post(path, body, idempotencyKey, omitBodyOnRetry = false) }) { response ->
            val raw = JSONObject(response)
            BackendCommunityResponse(
                data = raw.optJSONObject("data"),
                requestId = raw.optString("requestId").ifBlank { null },
                idempotency = raw.optJSONObject("idempotency"),
            )
        }
}

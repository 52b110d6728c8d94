package com.elveno.app

import com.elveno.core.network.ApiResult
import com.elveno.core.network.NeighborsApiClient
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Null when the body is blank, is not JSON, or has no non-blank code.
 */
private fun ApiResult.errorCode(): String? {
    if (body.isBlank()) return null
    return runCatching {
        JSONObject(body).optString("code").takeUnless { it.isBlank() }
    }.getOrNull()
}

private fun ApiResult.errorMessage(): String {
    // Used when the body is blank, is not JSON, or lacks a non-blank message.
    val fallback = "Backend request failed with HTTP $statusCode"
    if (body.isBlank()) return fallback
    return runCatching {
        JSONObject(body).optString("message").takeUnless { it.isBlank() }
    }.getOrNull() ?: fallback
}

private fun locationParams(
    latitude: Double?,
    longitude: Double?,
): List<String> {
    // Both coordinates are sent or neither, so a lone latitude or longitude is dropped.
    return if (latitude != null && longitude != null) {
        listOf("latitude=$latitude", "longitude=$longitude")
    } else {
        emptyList()
    }
}

private fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> {
    return (0 until length()).map { index -> transform(getJSONObject(index)) }
}

/** Returns the trimmed value of [name], or null when it is JSON null, blank, "null" or "undefined". */
private fun JSONObject.optPresentString(name: String): String? {
    if (isNull(name)) return null
    return presentStringOrNull(optString(name))
}

private fun JSONArray?.orEmptyStringList(): List<String> {
    if (this == null) return emptyList()
    // Blank, "null" and "undefined" entries are skipped, so result indexes can differ from the
    // array's.
    return (0 until length()).mapNotNull { index ->
        presentStringOrNull(optString(index))
    }
}

private fun presentStringOrNull(text: String?): String? {
    val trimmed = text?.trim().orEmpty()
    if (trimmed.isBlank()) return null
    if (trimmed.equals("null", ignoreCase = true) || trimmed.equals("undefined", ignoreCase = true)) {
        return null
    }
    return trimmed
}

private fun ApiResult.toBackendException(): BackendException {
    return BackendException(
        message = errorMessage(),
        statusCode = statusCode,
        errorCode = errorCode(),
    )
}

private fun String.urlEncoded(): String {
    // Form encoding turns spaces into "+", not "%20".
    return URLEncoder.encode(this, "UTF-8")
}

@JvmName("urlEncodedValue")
private fun urlEncoded(value: String) = value.urlEncoded()

// Client for the backend's requests. Each public method builds the query or the JSON body and
// hands a request and a parser for the JSON response to [call].
class NeighborsBackend internal constructor(
  private val tokenProvider: () -> String?,
  private val refreshTokenProvider: (() -> String?)? = null,
  private val onSessionRefreshed: ((BackendSession) -> Unit)? = null,
  private val onSessionExpired: (() -> Unit)? = null,
  private val client: NeighborsApiClient,
  private val refreshClient: NeighborsApiClient,
) {
  constructor(
    baseUrl: String,
    tokenProvider: () -> String?,
    refreshTokenProvider: (() -> String?)? = null,
    onSessionRefreshed: ((BackendSession) -> Unit)? = null,
    onSessionExpired: (() -> Unit)? = null
  ) : this(
    tokenProvider, refreshTokenProvider, onSessionRefreshed, onSessionExpired,
    NeighborsApiClient(baseUrl, tokenProvider, false, true, 12),
    // Refresh requests are sent without an access token.
    NeighborsApiClient(baseUrl, IndexedStateFactory(13) as () -> String?, false, true, 12),
  )

  /**
   * A null or blank failed token skips the "already replaced" check, so a refresh is always
   * attempted.
   */
  private suspend fun refreshSessionIfNeeded(failedAccessToken: String?): RefreshOutcome =
    refreshMutex.withLock {
      // Another caller already replaced the token that failed, so there is nothing to refresh.
      if (!failedAccessToken.isNullOrBlank() && tokenProvider() != failedAccessToken) return@withLock RefreshOutcome.Refreshed
      // A missing or blank refresh token counts as an invalid session, and no network call is
      // made.
      val refreshToken = refreshTokenProvider?.invoke()?.takeIf(String::isNotBlank)
        ?: return@withLock RefreshOutcome.InvalidSession
      val payload = JSONObject()
        .put("refreshToken", refreshToken)
        .toString()
      val response = refreshClient.post("/auth/refresh", payload)
      if (response.statusCode !in 200..299) {
        // Only a 401 from the refresh endpoint ends the session. Other non-2xx codes, such as a
        // 500, become Failed and leave the stored session alone.
        return@withLock if (response.statusCode == 401) RefreshOutcome.InvalidSession else RefreshOutcome.Failed(response.toBackendException())
      }
      // getString throws if accessToken, refreshToken or user is missing. In that case
      // onSessionRefreshed is not called, and withLock still releases the mutex.
      val session = JSONObject(response.body).let { json ->
        BackendSession(
          accessToken = json.getString("accessToken"),
          refreshToken = json.getString("refreshToken"),
          user = parseUser(json.getJSONObject("user")),
          isNewUser = json.optBoolean("isNewUser"),
          needsOnboarding = json.optBoolean("needsOnboarding"),
        )
      }
      // This runs while the lock is still held. A caller queued behind this one skips its own
      // refresh only if tokenProvider already returns a different token when it gets the lock.
      onSessionRefreshed?.invoke(session)
      RefreshOutcome.Refreshed
    }

  private suspend fun <T> requestWithRefresh(request: () -> ApiResult, parse: (String) -> T): T {
    // The token is read before the request so that refreshSessionIfNeeded can tell whether another
    // caller has replaced it in the meantime.
    val firstToken = tokenProvider()
    val first = request()
    if (first.statusCode in 200..299) return parse(first.body)
    // Without a refresh token provider, a 401 is thrown as is and onSessionExpired is not called.
    if (first.statusCode != 401 || refreshTokenProvider == null) {
      throw first.toBackendException()
    }
    when (val refresh = refreshSessionIfNeeded(firstToken)) {
      RefreshOutcome.Refreshed -> {
        // The same request lambda is called again, so it must read the current token itself. The
        // request is retried at most once.
        val retry = request()
        if (retry.statusCode in 200..299) return parse(retry.body)
        // A second 401 right after a successful refresh ends the session. Any other failure is
        // only thrown.
        if (retry.statusCode == 401) {
          onSessionExpired?.invoke()
        }
        throw retry.toBackendException()
      }
      RefreshOutcome.InvalidSession -> {
        onSessionExpired?.invoke()
        // This throws the error from the original 401 response, not a refresh error.
        throw first.toBackendException()
      }
      is RefreshOutcome.Failed -> throw refresh.error
    }
  }


    /**
     * An empty array gives an empty list. Any element that is not an object throws, which rejects
     * the whole response.
     */
    private fun bidsResponse(body: String): List<BackendBid> {
        val array = JSONArray(body)
        return (0 until array.length()).map { index -> parseBid(array.getJSONObject(index)) }
    }

    private fun bootstrapRequest(path: String): ApiResult = client.get(path)

    /**
     * The raw body is kept next to the parsed bootstrap, so callers can reuse the exact server
     * text.
     */
    private fun bootstrapResponse(body: String): BackendBootstrapPayload =
        BackendBootstrapPayload(parseBootstrap(JSONObject(body)), body)

    // Runs the request off the main thread, refreshing the session when needed.
    private suspend fun <T> call(request: () -> ApiResult, parse: (String) -> T): T =
        withContext(Dispatchers.IO) {
            requestWithRefresh(request, parse)
        }

    /**
     * Runs the same refresh-and-parse path on Dispatchers.IO as call.
     */
    private suspend fun <T> callRaw(request: () -> ApiResult, parse: (String) -> T): T =
        withContext(Dispatchers.IO) {
            requestWithRefresh(request, parse)
        }

    /**
     * Only these four upper-case method names are accepted; anything else, including lower-case
     * "post", throws IllegalStateException. For POST and PATCH a null body is sent as "{}", while
     * GET and DELETE ignore the body.
     */
    private fun communityRequestSend(method: String, path: String, body: String?): ApiResult =
        when (method) {
            "GET" -> client.get(path)
            "POST" -> client.post(path, body ?: "{}")
            "PATCH" -> client.patch(path, body ?: "{}")
            "DELETE" -> client.delete(path)
            else -> throw IllegalStateException("Unsupported Community method")
        }

    private fun communityRequestResponse(body: String): String = body

    private fun completeGoogleRequest(body: String): ApiResult =
        client.post("/auth/google/complete", body)

    private fun completeGoogleResponse(body: String): BackendSession = parseSession(JSONObject(body))

    /**
     * Ids are passed through urlEncoded before being put into the path.
     */
    private fun completeJobRequest(jobId: String): ApiResult =
        client.post("/jobs/" + jobId.urlEncoded() + "/complete", "{}")

    private fun completeJobResponse(body: String): BackendJob = parseJob(JSONObject(body))

    private fun completePasskeyAuthenticationRequest(body: String): ApiResult =
        client.post("/auth/passkeys/authentication/complete", body)

    private fun completePasskeyAuthenticationResponse(body: String): BackendSession =
        parseSession(JSONObject(body))

    private fun completePasskeyEnrollmentRequest(body: String): ApiResult =
        client.post("/auth/passkeys/enrollment/complete", body)

    private fun completePasskeyEnrollmentResponse(body: String): BackendSession =
        parseSession(JSONObject(body))

    private fun completePasskeyRegistrationRequest(body: String): ApiResult =
        client.post("/auth/passkeys/registration/complete", body)

    private fun completePasskeyRegistrationResponse(body: String): BackendSession =
        parseSession(JSONObject(body))

    private fun confirmPhoneVerificationRequest(body: String): ApiResult =
        client.post("/auth/phone/verification/confirm", body)

    private fun confirmPhoneVerificationResponse(body: String): BackendUser = parseUser(JSONObject(body))

    private fun confirmRecoveryRequest(body: String): ApiResult =
        client.post("/auth/recovery/confirm", body)

    private fun confirmRecoveryResponse(body: String): BackendSession = parseSession(JSONObject(body))

    private fun createBidRequest(jobId: String, body: String): ApiResult =
        client.post("/jobs/" + jobId.urlEncoded() + "/bids", body)

    private fun createBidResponse(body: String): BackendBid = parseBid(JSONObject(body))

    private fun createEvidenceRequest(jobId: String, body: String): ApiResult =
        client.post("/jobs/" + jobId.urlEncoded() + "/evidence", body)

    private fun createEvidenceResponse(body: String): BackendJobEvidenceEvent =
        parseEvidenceEvent(JSONObject(body))

    private fun createJobRequest(payload: JSONObject): ApiResult =
        client.post("/jobs", payload.toString())

    private fun createJobResponse(body: String): BackendJob = parseJob(JSONObject(body))

    private fun createMediaUploadRequest(payload: JSONObject): ApiResult =
        client.post("/media/uploads", payload.toString())

    /**
     * The asset, "uploadUrl" and "maxSizeBytes" are all required. A missing or mistyped field
     * throws JSONException instead of giving a partial reservation.
     */
    private fun createMediaUploadResponse(body: String): BackendMediaReservation {
        val response = JSONObject(body)
        val asset = parseMediaAsset(response.getJSONObject("asset"))
        val uploadUrl = response.getString("uploadUrl")
        val maxSizeBytes = response.getLong("maxSizeBytes")
        return BackendMediaReservation(asset, uploadUrl, maxSizeBytes)
    }

    private fun createScopeChangeRequest(jobId: String, body: String): ApiResult =
        client.post("/jobs/" + jobId.urlEncoded() + "/scope-changes", body)

    private fun createScopeChangeResponse(body: String): BackendScopeChange = parseScopeChange(JSONObject(body))

    /**
     * Entries are joined unchanged with "&", so each must already be an encoded "key=value" pair.
     * An empty list leaves a bare trailing "?".
     */
    private fun customerWorkerRecommendationsRequest(queryParameters: List<String>): ApiResult =
        client.get("/recommendations/customer/workers?" + queryParameters.joinToString("&"))

    private fun customerWorkerRecommendationsResponse(body: String): BackendRecommendationResponse =
        parseRecommendationResponse(JSONObject(body))

    private fun discoverRequest(path: String): ApiResult = client.get(path)

    /**
     * "id", "title" and "body" must be present or parsing throws. "regionId" and "imageUrl" are
     * read with optPresentString, so either may be absent from a post.
     */
    private fun discoverResponse(body: String): List<BackendDiscoverPost> {
        val array = JSONArray(body)
        return (0 until array.length()).map { index ->
            val post = array.getJSONObject(index)
            BackendDiscoverPost(
                post.getString("id"),
                post.optPresentString("regionId"),
                post.getString("title"),
                post.getString("body"),
                post.optPresentString("imageUrl"),
            )
        }
    }

    private fun disputeRequest(jobId: String, body: String): ApiResult =
        client.post("/jobs/" + jobId.urlEncoded() + "/disputes", body)

    /**
     * The response body is ignored, so success here means only that the request itself succeeded.
     */
    private fun disputeResponse(body: String) = Unit

    private fun evidenceRequest(jobId: String): ApiResult =
        client.get("/jobs/" + jobId.urlEncoded() + "/evidence")

    private fun evidenceResponse(body: String): List<BackendJobEvidenceEvent> {
        val array = JSONArray(body)
        return (0 until array.length()).map { index -> parseEvidenceEvent(array.getJSONObject(index)) }
    }

    private fun googleOptionsRequest(body: String): ApiResult =
        client.post("/auth/google/options", body)

    private fun googleOptionsResponse(body: String): BackendGoogleOptions {
        val response = JSONObject(body)
        return BackendGoogleOptions(response.getString("challengeId"), response.getString("nonce"))
    }

    private fun homeRecommendationsRequest(path: String): ApiResult = client.get(path)

    private fun homeRecommendationsResponse(body: String): BackendRecommendationResponse =
        parseRecommendationResponse(JSONObject(body))

    private fun jobsRequest(path: String): ApiResult = client.get(path)

    private fun jobsResponse(body: String): List<BackendJob> {
        val array = JSONArray(body)
        return (0 until array.length()).map { index -> parseJob(array.getJSONObject(index)) }
    }

    /**
     * Sends an empty JSON object because this POST carries no fields.
     */
    private fun logoutRequest(): ApiResult = client.post("/auth/logout", "{}")

    /**
     * Nothing is read from the body, so a logout response with any content counts as done.
     */
    private fun logoutResponse(body: String) = Unit

    private fun markAllNotificationsReadRequest(): ApiResult =
        client.patch("/me/notifications/read-all", "{}")

    /**
     * Returns the server's "readAt" value as it was sent, without parsing it as a time. The call
     * throws if the field is missing.
     */
    private fun markAllNotificationsReadResponse(body: String): String =
        JSONObject(body).getString("readAt")

    private fun markNotificationReadRequest(notificationId: String): ApiResult =
        client.patch("/me/notifications/" + notificationId.urlEncoded() + "/read", "{}")


    /**
     * The amount is kept as text whether it is sent as a number or a string, so 12.5 becomes
     * "12.5". A missing amount becomes "".
     */
    private fun parseBid(json: JSONObject) = BackendBid(
        id = json.getString("id"),
        jobId = json.getString("jobId"),
        workerId = json.getString("workerId"),
        workerName = json.getString("workerName"),
        amount = json.opt("amount")?.toString().orEmpty(),
        message = json.getString("message"),
        status = json.getString("status"),
    )

    /**
     * Latitude and longitude are parsed through their text form. A missing value or any text that
     * is not a number gives null instead of throwing.
     */
    private fun parseEvidenceEvent(json: JSONObject) = BackendJobEvidenceEvent(
        id = json.getString("id"),
        jobId = json.getString("jobId"),
        actorName = json.getString("actorName"),
        type = json.getString("type"),
        storageKey = json.optPresentString("storageKey"),
        mimeType = json.optPresentString("mimeType"),
        note = json.optPresentString("note"),
        latitude = json.opt("latitude")?.toString()?.toDoubleOrNull(),
        longitude = json.opt("longitude")?.toString()?.toDoubleOrNull(),
        locationLabel = json.optPresentString("locationLabel"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * The "user" object is the only required part. Every list that is absent comes back empty.
     */
    private fun parseBootstrap(json: JSONObject): BackendBootstrap {
        // The regions are parsed before the result is built, and one region without displayName,
        // countryCode or currency fails the whole bootstrap.
        val regions = json.optJSONArray("regions")?.let { array ->
            (0 until array.length()).map { index ->
                val region = array.getJSONObject(index)
                BackendRegion(
                    id = region.getString("id"),
                    displayName = region.getString("displayName"),
                    countryCode = region.getString("countryCode"),
                    currency = region.getString("currency"),
                )
            }
        }.orEmpty()
        // When "recommendations" is absent, callers still get a non-null response with mode "home"
        // and no items.
        return BackendBootstrap(
            generatedAt = json.optPresentString("generatedAt"),
            user = parseUser(json.getJSONObject("user")),
            regions = regions,
            jobs = json.optJSONArray("jobs")?.let { array ->
                (0 until array.length()).map { index -> parseJob(array.getJSONObject(index)) }
            }.orEmpty(),
            discover = json.optJSONArray("discover")?.let { array ->
                (0 until array.length()).map { index ->
                    val item = array.getJSONObject(index)
                    BackendDiscoverPost(
                        id = item.getString("id"),
                        regionId = item.optPresentString("regionId"),
                        title = item.getString("title"),
                        body = item.getString("body"),
                        imageUrl = item.optPresentString("imageUrl"),
                    )
                }
            }.orEmpty(),
            workers = json.optJSONArray("workers")?.let { array ->
                (0 until array.length()).map { index -> parseWorkerProfile(array.getJSONObject(index)) }
            }.orEmpty(),
            workerProfile = json.optJSONObject("workerProfile")?.let(::parseWorkerProfile),
            recommendations = json.optJSONObject("recommendations")?.let(::parseRecommendationResponse)
                ?: BackendRecommendationResponse(surface = "home", items = emptyList()),
        )
    }

    /**
     * A missing moderationStatus defaults to "APPROVED" and a missing status to "OPEN". A job
     * without a rating flag is treated as not rated by the current user. Budgets are kept as text,
     * with "" when absent.
     */
    private fun parseJob(json: JSONObject): BackendJob {
        return BackendJob(
            id = json.getString("id"),
            customerId = json.getString("customerId"),
            regionId = json.getString("regionId"),
            category = json.getString("category"),
            title = json.getString("title"),
            description = json.getString("description"),
            locationLabel = json.getString("locationLabel"),
            latitude = json.opt("latitude")?.toString()?.toDoubleOrNull(),
            longitude = json.opt("longitude")?.toString()?.toDoubleOrNull(),
            scheduledFor = json.optPresentString("scheduledFor"),
            budgetMin = json.opt("budgetMin")?.toString().orEmpty(),
            budgetMax = json.opt("budgetMax")?.toString().orEmpty(),
            moderationStatus = json.optString("moderationStatus", "APPROVED"),
            status = json.optString("status", "OPEN"),
            acceptedBidId = json.optPresentString("acceptedBidId"),
            media = json.optJSONArray("media")?.let { mediaJson ->
                (0 until mediaJson.length()).map { index -> parseMediaAsset(mediaJson.getJSONObject(index)) }
            }.orEmpty(),
            currentUserHasRated = json.optBoolean("currentUserHasRated", false),
            createdAt = json.optPresentString("createdAt"),
            customerName = json.optPresentString("customerName"),
            customerAvatarUrl = json.optPresentString("customerAvatarUrl"),
        )
    }

    /**
     * storageKey and purpose are never null here; a missing value becomes "". The sizeBytes guard
     * keeps a missing or JSON-null size as null, because optLong alone would report 0 and hide the
     * difference from a real 0-byte file.
     */
    private fun parseMediaAsset(json: JSONObject) = BackendMediaAsset(
        id = json.getString("id"),
        storageKey = json.optPresentString("storageKey").orEmpty(),
        purpose = json.optPresentString("purpose").orEmpty(),
        mimeType = json.getString("mimeType"),
        sizeBytes = if (json.has("sizeBytes") && !json.isNull("sizeBytes")) json.optLong("sizeBytes") else null,
        status = json.getString("status"),
    )

    private fun parseMessage(json: JSONObject) = BackendMessage(
        id = json.getString("id"),
        jobId = json.getString("jobId"),
        senderName = json.getString("senderName"),
        body = json.getString("body"),
        createdAt = json.optPresentString("createdAt"),
        attachments = parseMessageAttachments(json),
    )

    /**
     * A message without an "attachments" array has no attachments, not an error. sizeBytes and the
     * coordinates follow the same null rules as media assets and evidence.
     */
    private fun parseMessageAttachments(json: JSONObject): List<BackendMessageAttachment> {
        val array = json.optJSONArray("attachments") ?: return emptyList()
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            BackendMessageAttachment(
                type = item.getString("type"),
                storageKey = item.optPresentString("storageKey"),
                mimeType = item.optPresentString("mimeType"),
                sizeBytes = if (item.has("sizeBytes") && !item.isNull("sizeBytes")) item.optLong("sizeBytes") else null,
                latitude = item.opt("latitude")?.toString()?.toDoubleOrNull(),
                longitude = item.opt("longitude")?.toString()?.toDoubleOrNull(),
                label = item.optPresentString("label"),
            )
        }
    }

    /**
     * The rating is kept as text, "" when absent. A missing completedJobs reads as 0.
     */
    private fun parseAdminUser(json: JSONObject) = BackendAdminUser(
        id = json.getString("id"),
        displayName = json.getString("displayName"),
        phoneE164 = json.optPresentString("phoneE164"),
        role = json.getString("role"),
        regionId = json.optPresentString("regionId"),
        accountStatus = json.getString("accountStatus"),
        rating = json.opt("rating")?.toString().orEmpty(),
        completedJobs = json.optInt("completedJobs"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * The status here comes from the "jobStatus" key, not "status". Missing moderationNotes
     * becomes "", not null.
     */
    private fun parseAdminJob(json: JSONObject) = BackendAdminJob(
        id = json.getString("id"),
        customerId = json.getString("customerId"),
        customerName = json.getString("customerName"),
        customerPhone = json.getString("customerPhone"),
        requestedWorkerName = json.optPresentString("requestedWorkerName"),
        regionId = json.getString("regionId"),
        category = json.getString("category"),
        title = json.getString("title"),
        description = json.getString("description"),
        locationLabel = json.getString("locationLabel"),
        budgetMin = json.opt("budgetMin")?.toString().orEmpty(),
        budgetMax = json.opt("budgetMax")?.toString().orEmpty(),
        jobStatus = json.getString("jobStatus"),
        moderationStatus = json.getString("moderationStatus"),
        moderationNotes = json.optString("moderationNotes"),
        scheduledFor = json.optPresentString("scheduledFor"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * Every counter falls back to 0 when absent, so a missing field cannot be told apart from a
     * real zero.
     */
    private fun parseAdminDashboard(json: JSONObject) = BackendAdminDashboard(
        totalUsers = json.optInt("totalUsers"),
        totalWorkers = json.optInt("totalWorkers"),
        sellableWorkers = json.optInt("sellableWorkers"),
        openJobs = json.optInt("openJobs"),
        activeJobs = json.optInt("activeJobs"),
        protectedPayments = json.optInt("protectedPayments"),
        openDisputes = json.optInt("openDisputes"),
        pendingVerifications = json.optInt("pendingVerifications"),
        pendingJobApprovals = json.optInt("pendingJobApprovals"),
        restrictedUsers = json.optInt("restrictedUsers"),
    )

    /**
     * Missing adminNotes becomes "", not null.
     */
    private fun parseAdminVerification(json: JSONObject) = BackendAdminVerification(
        id = json.getString("id"),
        workerId = json.getString("workerId"),
        workerName = json.getString("workerName"),
        status = json.getString("status"),
        evidenceType = json.getString("evidenceType"),
        evidenceRef = json.getString("evidenceRef"),
        adminNotes = json.optString("adminNotes"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * Missing adminNotes becomes "", not null.
     */
    private fun parseAdminDispute(json: JSONObject) = BackendAdminDispute(
        id = json.getString("id"),
        jobId = json.getString("jobId"),
        jobTitle = json.getString("jobTitle"),
        category = json.getString("category"),
        customerName = json.getString("customerName"),
        raisedByName = json.getString("raisedByName"),
        reason = json.getString("reason"),
        status = json.getString("status"),
        adminNotes = json.optString("adminNotes"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * The metadata stays a raw string and is not parsed, with "{}" when absent.
     */
    private fun parseAdminAudit(json: JSONObject) = BackendAdminAudit(
        id = json.getString("id"),
        actorName = json.optPresentString("actorName"),
        action = json.getString("action"),
        subjectType = json.getString("subjectType"),
        subjectId = json.getString("subjectId"),
        metadata = json.optString("metadata", "{}"),
        createdAt = json.optPresentString("createdAt"),
    )

    /**
     * score becomes 0 when absent. worker and job are parsed only when they are present as JSON
     * objects; otherwise they stay null.
     */
    private fun parseRecommendationItem(item: JSONObject): BackendRecommendationItem =
        BackendRecommendationItem(
            targetType = item.getString("targetType"),
            targetId = item.optPresentString("targetId"),
            title = item.getString("title"),
            detail = item.getString("detail"),
            score = item.optInt("score"),
            reasons = item.optJSONArray("reasons").orEmptyStringList(),
            worker = item.optJSONObject("worker")?.let(::parseWorkerProfile),
            job = item.optJSONObject("job")?.let(::parseJob),
        )

    /**
     * A missing "items" array yields an empty list, but a missing "surface" still throws.
     */
    private fun parseRecommendationResponse(json: JSONObject): BackendRecommendationResponse {
        val surface = json.getString("surface")
        val itemsJson = json.optJSONArray("items") ?: JSONArray()
        val items = (0 until itemsJson.length()).map { index ->
            parseRecommendationItem(itemsJson.getJSONObject(index))
        }
        return BackendRecommendationResponse(
            surface = surface,
            items = items,
        )
    }

    /**
     * score is required here, unlike the recommendation score. comment comes back as "" rather
     * than null when absent.
     */
    private fun parseRating(json: JSONObject): BackendRating =
        BackendRating(
            id = json.getString("id"),
            jobId = json.getString("jobId"),
            reviewerName = json.getString("reviewerName"),
            targetName = json.getString("targetName"),
            score = json.getInt("score"),
            comment = json.optString("comment"),
            mediaStorageKeys = json.optJSONArray("mediaStorageKeys").orEmptyStringList(),
            createdAt = json.optPresentString("createdAt"),
        )

    /**
     * amountDelta keeps the server's value as text, so 12.5 becomes "12.5" and a missing key
     * becomes "".
     */
    private fun parseScopeChange(json: JSONObject): BackendScopeChange =
        BackendScopeChange(
            id = json.getString("id"),
            jobId = json.getString("jobId"),
            requestedByName = json.getString("requestedByName"),
            title = json.getString("title"),
            description = json.getString("description"),
            amountDelta = json.opt("amountDelta")?.toString().orEmpty(),
            status = json.getString("status"),
        )

    private fun parseNotificationEvent(json: JSONObject): BackendNotificationEvent =
        BackendNotificationEvent(
            id = json.getString("id"),
            jobId = json.optPresentString("jobId"),
            type = json.getString("type"),
            title = json.getString("title"),
            body = json.getString("body"),
            deliveryState = json.getString("deliveryState"),
            createdAt = json.optPresentString("createdAt"),
            readAt = json.optPresentString("readAt"),
        )

    /**
     * active uses getBoolean, so a response without it throws instead of defaulting to false.
     */
    private fun parsePushTokenRegistration(json: JSONObject): BackendPushTokenRegistration =
        BackendPushTokenRegistration(
            tokenHash = json.getString("tokenHash"),
            platform = json.getString("platform"),
            provider = json.getString("provider"),
            active = json.getBoolean("active"),
        )

    /**
     * Missing category or service arrays become empty lists at both levels. Entries keep the
     * server's array order, because sortOrder is only copied here, with 0 when absent.
     */
    private fun parseServiceCatalog(json: JSONObject): BackendServiceCatalog =
        BackendServiceCatalog(
            regionId = json.getString("regionId"),
            currency = json.getString("currency"),
            locale = json.getString("locale"),
            categories = json.optJSONArray("categories")?.let { categories ->
                (0 until categories.length()).map { categoryIndex ->
                    val category = categories.getJSONObject(categoryIndex)
                    BackendServiceCatalogCategory(
                        code = category.getString("code"),
                        label = category.getString("label"),
                        iconKey = category.getString("iconKey"),
                        sortOrder = category.optInt("sortOrder"),
                        workerCount = category.optInt("workerCount"),
                        services = category.optJSONArray("services")?.let { services ->
                            (0 until services.length()).map { serviceIndex ->
                                val service = services.getJSONObject(serviceIndex)
                                BackendServiceCatalogItem(
                                    code = service.getString("code"),
                                    label = service.getString("label"),
                                    iconKey = service.getString("iconKey"),
                                    emergency = service.optBoolean("emergency"),
                                    regulated = service.optBoolean("regulated"),
                                    featured = service.optBoolean("featured"),
                                    sortOrder = service.optInt("sortOrder"),
                                )
                            }
                        }.orEmpty(),
                    )
                }
            }.orEmpty(),
        )

    /**
     * Same field set as parseRefreshResponse; keep the two in step. A missing "user" object
     * throws.
     */
    private fun parseSession(json: JSONObject): BackendSession =
        BackendSession(
            accessToken = json.getString("accessToken"),
            refreshToken = json.getString("refreshToken"),
            user = parseUser(json.getJSONObject("user")),
            isNewUser = json.optBoolean("isNewUser"),
            needsOnboarding = json.optBoolean("needsOnboarding"),
        )

    /**
     * rating is kept as text, so 4.8 becomes "4.8" and a missing key becomes "". completedJobs
     * defaults to 0.
     */
    private fun parseUser(json: JSONObject): BackendUser =
        BackendUser(
            id = json.getString("id"),
            phoneE164 = json.optPresentString("phoneE164"),
            phoneVerified = json.optBoolean("phoneVerified"),
            displayName = json.getString("displayName"),
            role = json.getString("role"),
            regionId = json.optPresentString("regionId"),
            avatarUrl = json.optPresentString("avatarUrl"),
            rating = json.opt("rating")?.toString().orEmpty(),
            completedJobs = json.optInt("completedJobs"),
        )

    /**
     * Numeric fields such as baseRate and serviceRadiusKm stay as text. Coordinates are converted
     * to Double, so 47.6 or "47.6" both give 47.6, and a missing or non-numeric value gives null.
     */
    private fun parseWorkerProfile(json: JSONObject): BackendWorkerProfile =
        BackendWorkerProfile(
            userId = json.getString("userId"),
            displayName = json.getString("displayName"),
            regionId = json.optPresentString("regionId"),
            headline = json.getString("headline"),
            categories = json.optJSONArray("categories").orEmptyStringList(),
            rateType = json.getString("rateType"),
            baseRate = json.opt("baseRate")?.toString().orEmpty(),
            serviceArea = json.getString("serviceArea"),
            latitude = json.opt("latitude")?.toString()?.toDoubleOrNull(),
            longitude = json.opt("longitude")?.toString()?.toDoubleOrNull(),
            serviceRadiusKm = json.opt("serviceRadiusKm")?.toString().orEmpty(),
            availability = json.getString("availability"),
            bio = json.getString("bio"),
            photoUrl = json.optPresentString("photoUrl"),
            galleryUrls = json.optJSONArray("galleryUrls").orEmptyStringList(),
            languages = json.optJSONArray("languages").orEmptyStringList(),
            tools = json.optJSONArray("tools").orEmptyStringList(),
            yearsExperience = json.optInt("yearsExperience"),
            verificationStatus = json.getString("verificationStatus"),
            badges = json.optJSONArray("badges").orEmptyStringList(),
            rating = json.opt("rating")?.toString().orEmpty(),
            completedJobs = json.optInt("completedJobs"),
            responseTimeMinutes = json.optInt("responseTimeMinutes"),
            cancellationRate = json.opt("cancellationRate")?.toString().orEmpty(),
            disputeRate = json.opt("disputeRate")?.toString().orEmpty(),
            active = json.optBoolean("active"),
            trustSummary = json.optJSONArray("trustSummary").orEmptyStringList(),
        )

    /**
     * These option requests send an empty JSON object as the body.
     */
    private fun passkeyAuthenticationOptionsRequest(): ApiResult =
        client.post("/auth/passkeys/authentication/options", "{}")

    /**
     * requestJson is kept as an unparsed string so it can be handed on whole.
     */
    private fun parsePasskeyAuthenticationOptions(response: String): BackendPasskeyOptions {
        val json = JSONObject(response)
        return BackendPasskeyOptions(
            challengeId = json.getString("challengeId"),
            requestJson = json.getString("requestJson"),
        )
    }

    private fun passkeyEnrollmentOptionsRequest(): ApiResult =
        client.post("/auth/passkeys/enrollment/options", "{}")

    private fun parsePasskeyEnrollmentOptions(response: String): BackendPasskeyOptions {
        val json = JSONObject(response)
        return BackendPasskeyOptions(
            challengeId = json.getString("challengeId"),
            requestJson = json.getString("requestJson"),
        )
    }

    /**
     * The caller supplies the full request body.
     */
    private fun passkeyRegistrationOptionsRequest(body: String): ApiResult =
        client.post("/auth/passkeys/registration/options", body)

    private fun parsePasskeyRegistrationOptions(response: String): BackendPasskeyOptions {
        val json = JSONObject(response)
        return BackendPasskeyOptions(
            challengeId = json.getString("challengeId"),
            requestJson = json.getString("requestJson"),
        )
    }

    private fun passkeysRequest(): ApiResult =
        client.get("/auth/passkeys")

    /**
     * The response must be a top-level JSON array, or JSONArray throws. Backup flags default to
     * false when absent.
     */
    private fun parsePasskeys(response: String): List<BackendPasskey> {
        val items = JSONArray(response)
        return (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            BackendPasskey(
                id = item.getString("id"),
                createdAt = item.optPresentString("createdAt"),
                lastUsedAt = item.optPresentString("lastUsedAt"),
                backupEligible = item.optBoolean("backupEligible"),
                backupState = item.optBoolean("backupState"),
            )
        }
    }

    private fun rateJobRequest(jobId: String, body: String): ApiResult =
        client.post("/jobs/${jobId.urlEncoded()}/ratings", body)

    // The rating response body is not used.
    private fun ignoreRateJobResponse(response: String) = Unit

    private fun ratingsRequest(jobId: String): ApiResult =
        client.get("/jobs/${jobId.urlEncoded()}/ratings")

    /**
     * The body must be a JSON array of rating objects, and each entry goes through parseRating's
     * required fields.
     */
    private fun parseRatings(body: String): List<BackendRating> {
        val items = JSONArray(body)
        return (0 until items.length()).map { index ->
            parseRating(items.getJSONObject(index))
        }
    }

    private fun refreshRequest(body: String): ApiResult =
        client.post("/auth/refresh", body)

    /**
     * Same shape as parseSession, so a refresh yields a full session including the user.
     */
    private fun parseRefreshResponse(response: String): BackendSession {
        val json = JSONObject(response)
        return BackendSession(
            accessToken = json.getString("accessToken"),
            refreshToken = json.getString("refreshToken"),
            user = parseUser(json.getJSONObject("user")),
            isNewUser = json.optBoolean("isNewUser"),
            needsOnboarding = json.optBoolean("needsOnboarding"),
        )
    }

    private fun refreshClientAccessToken(): String? = null

    suspend fun bootstrap(latitude: Double?, longitude: Double?): BackendBootstrapPayload {
        val params = locationParams(latitude, longitude)
        // With no location params there is no "?", so the path stays "/me/bootstrap".
        val suffix = if (params.isEmpty()) "" else "?" + params.joinToString("&")
        return callRaw({ bootstrapRequest("/me/bootstrap$suffix") }, ::bootstrapResponse)
    }

    /**
     * The session is built the same way as in the other completion endpoints. Missing tokens or
     * user throw, and the isNewUser and needsOnboarding flags default to false when absent.
     */
    suspend fun completeGoogle(challengeId: String, idToken: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("idToken", idToken).toString()
        return call({ completeGoogleRequest(body) }, ::completeGoogleResponse)
    }

    suspend fun acceptServiceRequest(workerServiceId: String): BackendJob =
        call({ client.post("/me/service-requests/$workerServiceId/accept", "") }) { parseJob(JSONObject(it)) }

    suspend fun completePasskeyAuthentication(challengeId: String, credentialJson: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ completePasskeyAuthenticationRequest(body) }, ::completePasskeyAuthenticationResponse)
    }

    suspend fun completePasskeyEnrollment(challengeId: String, credentialJson: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ completePasskeyEnrollmentRequest(body) }, ::completePasskeyEnrollmentResponse)
    }

    suspend fun completePasskeyRegistration(challengeId: String, credentialJson: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("credentialJson", credentialJson).toString()
        return call({ completePasskeyRegistrationRequest(body) }, ::completePasskeyRegistrationResponse)
    }

    suspend fun confirmPhoneVerification(challengeId: String, otp: String): BackendUser {
        val body = JSONObject().put("challengeId", challengeId).put("otp", otp).toString()
        return call({ confirmPhoneVerificationRequest(body) }, ::confirmPhoneVerificationResponse)
    }

    suspend fun confirmRecovery(challengeId: String, otp: String): BackendSession {
        val body = JSONObject().put("challengeId", challengeId).put("otp", otp).toString()
        return call({ confirmRecoveryRequest(body) }, ::confirmRecoveryResponse)
    }

    suspend fun createJob(
        category: String,
        title: String,
        description: String,
        locationLabel: String,
        latitude: Double?,
        longitude: Double?,
        preferredSchedule: String?,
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
                .put("scheduledFor", preferredSchedule?.ifBlank { null } ?: JSONObject.NULL)
                .put("budgetMin", budgetMin)
                .put("budgetMax", budgetMax)
        // Coordinates are sent only when known. An unknown one is left out rather than sent as
        // null or zero.
        if (latitude != null) body.put("latitude", latitude)
        if (longitude != null) body.put("longitude", longitude)
        return call({ createJobRequest(body) }, ::createJobResponse)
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
        return call({ createBidRequest(jobId, body) }, ::createBidResponse)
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
    ): BackendJob {
        // Each field is added only when non-null, so with no arguments the body is "{}".
        val body = JSONObject()
        latitude?.let { body.put("latitude", it) }
        longitude?.let { body.put("longitude", it) }
        locationLabel?.let { body.put("locationLabel", it) }
        return call({ client.post("/jobs/$jobId/arrival-check-ins", body.toString()) }) { parseJob(JSONObject(it)) }
    }

    suspend fun createScopeChange(
        jobId: String,
        title: String,
        description: String,
        amountDelta: Double,
    ): BackendScopeChange {
        val body = JSONObject().put("title", title).put("description", description).put("amountDelta", amountDelta).toString()
        return call({ createScopeChangeRequest(jobId, body) }, ::createScopeChangeResponse)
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
    ): BackendJobEvidenceEvent {
        val body = JSONObject().put("type", type).put("storageKey", storageKey).put("note", note).toString()
        return call({ createEvidenceRequest(jobId, body) }, ::createEvidenceResponse)
    }

    suspend fun completeJob(jobId: String): BackendJob = call({ completeJobRequest(jobId) }, ::completeJobResponse)

    suspend fun adminDashboard(): BackendAdminDashboard = call({ client.get("/admin/dashboard") }) { parseAdminDashboard(JSONObject(it)) }

    suspend fun adminVerifications(): List<BackendAdminVerification> =
        call({ client.get("/admin/verifications") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminVerification(array.getJSONObject(index)) }
        }

    suspend fun adminAudit(limit: Int = 100): List<BackendAdminAudit> =
        call({ fetchAdminAudit(this, limit) }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminAudit(array.getJSONObject(index)) }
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
            (0 until array.length()).map { index -> parseAdminJob(array.getJSONObject(index)) }
        }
    }

    /**
     * A blank query after trimming lists users with only the limit applied.
     */
    suspend fun adminUsers(query: String, limit: Int): List<BackendAdminUser> {
        val params = query.trim().ifBlank { null }?.let { "&query=${urlEncoded(it)}" }.orEmpty()
        return call({ client.get("/admin/users?limit=$limit$params") }) { body ->
            val array = JSONArray(body)
            (0 until array.length()).map { index -> parseAdminUser(array.getJSONObject(index)) }
        }
    }

    /**
     * Country code is cut to two characters and currency to three, both upper-cased, so "gbp"
     * becomes "GBP" and "usd1" becomes "USD". The phone pattern, locale, maps provider and empty
     * policy URL are the same for every region.
     */
    suspend fun adminUpsertRegion(region: BackendRegion, enabled: Boolean): BackendRegion {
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
        return call({ client.put("/admin/regions/${urlEncoded(region.id)}", body) }) { parsed ->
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
        code: String,
        categoryCode: String?,
        label: String,
        defaultUrgency: String,
    ): BackendServiceCatalog {
        // A null parentCode is written as JSON null, keeping the key in the body.
        val body =
            JSONObject()
                .put("code", code)
                .put("parentCode", categoryCode ?: JSONObject.NULL)
                .put("label", label)
                .put("defaultUrgency", defaultUrgency)
                .toString()
        return call({ client.post("/admin/regions/${urlEncoded(regionId)}/service-catalog", body) }) {
            parseServiceCatalog(JSONObject(it))
        }
    }

    suspend fun adminArchiveCatalogItem(regionId: String, code: String) {
        // Only success matters here, so the response body is discarded.
        call({
            client.delete("/admin/regions/${urlEncoded(regionId)}/service-catalog/${urlEncoded(code)}")
        }) { }
    }



    suspend fun regions(): List<BackendRegion> {
        return call({ regionsRequest(this) }, { parseRegions(it) })
    }

    suspend fun discover(regionId: String?): List<BackendDiscoverPost> {
        // Only null skips the query; an empty regionId still yields "?regionId=" with an empty
        // value, unlike workers, which skips blanks.
        val query = if (regionId != null) {
            "?regionId=" + urlEncoded(regionId)
        } else {
            null
        }
        val path = "/discover" + (query ?: "")
        return call({ discoverRequest(path) }, ::discoverResponse)
    }

    suspend fun updateAdminUserStatus(userId: String, status: String, reason: String?): BackendAdminUser? {
        val backendJsonCallbackPayload = JSONObject()
        val putStatus = backendJsonCallbackPayload.put("status", status)
        // Android's JSONObject.put drops the key when the value is null, so a null reason leaves
        // "reason" out of the body instead of sending an explicit JSON null.
        val body = putStatus.put("reason", reason).toString()
        return call({ patchJson("/admin/users/$userId/status", body) }, { parseAdminUser(JSONObject(it)) })
    }

    suspend fun reviewVerification(verificationId: String, approved: Boolean, adminNotes: String?) {
        // A null adminNotes is left out of the body, because put with a null value removes the
        // key.
        val body = JSONObject().put("status", if (approved) "APPROVED" else "REJECTED")
            .put("adminNotes", adminNotes)
            .toString()
        // The empty parser discards the response body; the call is made only for its effect.
        call({ verificationPatch(this, verificationId, body) }, { })
    }

    suspend fun reviewAdminJob(jobId: String, status: String, notes: String?): BackendAdminJob {
        // A null notes value omits the "notes" key rather than sending null.
        val body = JSONObject().put("status", status).put("notes", notes).toString()
        return call({ adminJobPatch(this, jobId, body) }, { parseAdminJobResponse(this, it) })
    }

    suspend fun reviewAdminDispute(disputeId: String, status: String, adminNotes: String?) {
        val body = JSONObject().put("status", status).put("adminNotes", adminNotes).toString()
        call({ adminDisputePatch(this, disputeId, body) }, { })
    }

    suspend fun customerWorkerRecommendations(
        category: String?,
        query: String?,
        latitude: Double?,
        longitude: Double?,
        budgetMax: Double?,
        limit: Int,
    ): BackendRecommendationResponse {
        // limit is always the first parameter, so the joined string never starts with "&", e.g.
        // "?limit=10&category=plumbing".
        val params = arrayListOf("limit=$limit")
        category?.takeIf { it.isNotBlank() }?.let { params.add("category=" + urlEncoded(it)) }
        query?.takeIf { it.isNotBlank() }?.let { params.add("query=" + urlEncoded(it)) }
        if (budgetMax != null) {
            // The Double is written with Kotlin's toString, so 50 becomes "budgetMax=50.0" and 1e7
            // becomes "budgetMax=1.0E7".
            params.add("budgetMax=$budgetMax")
        }
        params.addAll(locationParams(latitude, longitude))
        return call({ customerWorkerRecommendationsRequest(params) }, ::customerWorkerRecommendationsResponse)
    }

    suspend fun dispute(jobId: String, reason: String) {
        val body = JSONObject().put("reason", reason).toString()
        call({ disputeRequest(jobId, body) }, ::disputeResponse)
    }

    suspend fun evidence(jobId: String): List<BackendJobEvidenceEvent> {
        return call({ evidenceRequest(jobId) }, ::evidenceResponse)
    }

    suspend fun googleOptions(regionId: String, role: String): BackendGoogleOptions {
        val body = JSONObject().put("regionId", regionId).put("role", role).toString()
        return call({ googleOptionsRequest(body) }, ::googleOptionsResponse)
    }

    suspend fun homeRecommendations(latitude: Double?, longitude: Double?): BackendRecommendationResponse {
        // With no location parameters the path stays "/recommendations/home" with no dangling "?".
        val query = locationParams(latitude, longitude)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "&", prefix = "?")
        val path = "/recommendations/home" + (query ?: "")
        return call({ homeRecommendationsRequest(path) }, ::homeRecommendationsResponse)
    }

    suspend fun jobs(regionId: String?): List<BackendJob> {
        // As in discover, only null regionId skips the query; blank values are still sent.
        val query = if (regionId != null) {
            "?regionId=" + urlEncoded(regionId)
        } else {
            null
        }
        val path = "/jobs" + (query ?: "")
        return call({ jobsRequest(path) }, { jobsResponse(it) })
    }

    suspend fun logout() {
        // An empty JSON object is sent as the body because the request carries no fields.
        call({ logoutRequest() }, ::logoutResponse)
    }

    suspend fun markAllNotificationsRead(): String {
        return call({ markAllNotificationsReadRequest() }, ::markAllNotificationsReadResponse)
    }

    suspend fun markNotificationRead(notificationId: String): BackendNotificationEvent {
        return call({ markNotificationReadRequest(notificationId) }, { parseNotificationEvent(JSONObject(it)) })
    }

    suspend fun me(): BackendUser {
        return call({ getJson("/me") }, { parseUser(JSONObject(it)) })
    }

    suspend fun messages(conversationId: String): List<BackendMessage> {
        return call({ getJson("/jobs/${conversationId.urlEncoded()}/messages") }, { JSONArray(it).mapObjects(::parseMessage) })
    }

    suspend fun myBids(): List<BackendBid> {
        return call({ getJson("/bids/mine") }, ::bidsResponse)
    }

    suspend fun myWorkerProfile(): BackendWorkerProfile {
        return call({ getJson("/workers/me") }, { parseWorkerProfile(JSONObject(it)) })
    }

    suspend fun notifications(): List<BackendNotificationEvent> {
        return call({ getJson("/notifications") }, { parseNotifications(it) })
    }

    /**
     * Not a suspend function and makes no request; malformed rawJson makes the JSONObject
     * constructor throw JSONException.
     */
    fun parseBootstrapSnapshot(rawJson: String): BackendBootstrap {
        return parseBootstrap(JSONObject(rawJson))
    }

    suspend fun passkeyAuthenticationOptions(): BackendPasskeyOptions {
        return call({ passkeyAuthenticationOptionsRequest() }, ::parsePasskeyAuthenticationOptions)
    }

    suspend fun passkeyEnrollmentOptions(): BackendPasskeyOptions {
        return call({ passkeyEnrollmentOptionsRequest() }, ::parsePasskeyEnrollmentOptions)
    }

    suspend fun passkeyRegistrationOptions(displayName: String, regionId: String, role: String): BackendPasskeyOptions {
        val body = JSONObject()
            .put("displayName", displayName)
            .put("regionId", regionId)
            .put("role", role)
            .toString()
        return call({ passkeyRegistrationOptionsRequest(body) }, ::parsePasskeyRegistrationOptions)
    }

    suspend fun passkeys(): List<BackendPasskey> {
        return call({ passkeysRequest() }, ::parsePasskeys)
    }

    suspend fun rateJob(jobId: String, score: Int, comment: String?, mediaStorageKeys: List<String>) {
        val body = JSONObject()
            .put("score", score)
            .put("comment", comment)
            .put("mediaStorageKeys", JSONArray(mediaStorageKeys))
            .toString()
        call({ rateJobRequest(jobId, body) }, ::ignoreRateJobResponse)
    }

    suspend fun ratings(jobId: String): List<BackendRating> {
        return call({ ratingsRequest(jobId) }, ::parseRatings)
    }

    suspend fun refresh(refreshToken: String): BackendSession {
        val body = JSONObject().put("refreshToken", refreshToken).toString()
        return call({ refreshRequest(body) }, ::parseRefreshResponse)
    }

    suspend fun registerPushToken(token: String, platform: String, provider: String): BackendPushTokenRegistration {
        val body = JSONObject()
            .put("token", token)
            .put("platform", platform)
            .put("provider", provider)
            .put("deviceLabel", "Neighbors Android debug")
            .toString()
        return call({ pushTokenRequest(this, body) }, { parsePushTokenRegistrationResponse(this, it) })
    }

    suspend fun rejectJob(jobId: String, reason: String): BackendJob {
        // take(500) keeps at most the first 500 characters, so a 620-character reason is sent as
        // 500 and a 40-character one unchanged.
        val body = JSONObject().put("reason", reason.take(500)).toString()
        return call({ rejectJobRequest(this, jobId, body) }, { parseRejectedJob(this, it) })
    }

    suspend fun requestOtp(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ otpRequest(this, body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestPhoneVerification(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ phoneVerificationRequest(this, body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestRecovery(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ recoveryRequest(this, body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestWorkerService(
        workerUserId: String,
        category: String,
        title: String,
        description: String,
        locationLabel: String,
        latitude: Double?,
        longitude: Double?,
        preferredAt: String?,
        budgetMin: Double,
        budgetMax: Double,
    ): BackendJob {
        val json = JSONObject()
            .put("category", category)
            .put("title", title)
            .put("description", description)
            .put("locationLabel", locationLabel)
            .put("scheduledFor", preferredAt?.takeIf { it.isNotBlank() } ?: JSONObject.NULL)
            .put("budgetMin", budgetMin)
            .put("budgetMax", budgetMax)
        // Latitude and longitude are checked separately, so a body can carry one coordinate
        // without the other.
        if (latitude != null) {
            json.put("latitude", latitude)
        }
        if (longitude != null) {
            json.put("longitude", longitude)
        }
        val body = json.toString()
        return call({ workerServiceRequest(this, workerUserId, body) }, { parseWorkerServiceJob(this, it) })
    }

    suspend fun reviewScopeChange(jobId: String, scopeChangeId: String, approve: Boolean): BackendScopeChange {
        val body = JSONObject().put("approve", approve).toString()
        return call({ scopeChangePatch(this, jobId, scopeChangeId, body) }, { parseScopeChangeResponse(this, it) })
    }

    suspend fun revokePasskey(passkeyId: String) {
        call({ passkeyDelete(this, passkeyId) }, { })
    }

    suspend fun scopeChanges(jobId: String): List<BackendScopeChange> {
        return call({ scopeChangesRequest(this, jobId) }, { parseScopeChanges(this, it) })
    }

    suspend fun sendMessage(
        conversationId: String,
        body: String,
        attachments: List<BackendCreateMessageAttachment>,
    ): BackendMessage {
        val attachmentArray = JSONArray()
        for (attachment in attachments) {
            val item = JSONObject().put("type", attachment.type)
            // Optional attachment fields that are null are left out of the item instead of being
            // written as null.
            attachment.storageKey?.let { item.put("storageKey", it) }
            attachment.mimeType?.let { item.put("mimeType", it) }
            attachment.sizeBytes?.let { item.put("sizeBytes", it) }
            attachment.latitude?.let { item.put("latitude", it) }
            attachment.longitude?.let { item.put("longitude", it) }
            attachment.label?.let { item.put("label", it) }
            attachmentArray.put(item)
        }
        val payload = JSONObject().put("body", body).put("attachments", attachmentArray).toString()
        return call({ sendMessageRequest(this, conversationId, payload) }, { parseMessageResponse(this, it) })
    }

    suspend fun serviceCatalog(regionId: String, locale: String?): BackendServiceCatalog {
        // regionId is always sent and encoded even if blank; only locale is skipped when blank.
        val params = arrayListOf("regionId=" + urlEncoded(regionId))
        locale?.takeIf { it.isNotBlank() }?.let { params.add("locale=" + urlEncoded(it)) }
        return call({ serviceCatalogRequest(this, params) }, { parseServiceCatalog(it) })
    }

    suspend fun updateJob(
        jobId: String,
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
        val json = JSONObject()
            .put("category", category)
            .put("title", title)
            .put("description", description)
            .put("locationLabel", locationLabel)
            .put("scheduledFor", scheduledFor?.takeIf { it.isNotBlank() } ?: JSONObject.NULL)
            .put("budgetMin", budgetMin)
            .put("budgetMax", budgetMax)
        if (latitude != null) {
            json.put("latitude", latitude)
        }
        if (longitude != null) {
            json.put("longitude", longitude)
        }
        return call({ patchJson("/jobs/$jobId", json.toString()) }, { parseJob(JSONObject(it)) })
    }

    suspend fun updateMe(displayName: String, role: String, regionId: String, avatarUrl: String?): BackendUser {
        val json = JSONObject().put("displayName", displayName).put("role", role).put("regionId", regionId)
        // A null or blank avatarUrl omits the key rather than sending null or "".
        avatarUrl?.takeIf { it.isNotBlank() }?.let { json.put("avatarUrl", it) }
        val body = json.toString()
        return call({ patchJson("/me", body) }, { parseUser(JSONObject(it)) })
    }

    suspend fun updateWorkerProfile(
        headline: String,
        categories: List<String>,
        rateType: String,
        baseRate: Double,
        serviceArea: String,
        latitude: Double?,
        longitude: Double?,
        serviceRadiusKm: Double,
        availability: String,
        bio: String,
        profilePhotoUrl: String?,
        galleryPhotoUrls: List<String>,
        languages: List<String>,
        tools: List<String>,
        yearsExperience: Int,
        active: Boolean,
    ): BackendWorkerProfile {
        val json = JSONObject()
            .put("headline", headline)
            .put("categories", JSONArray(categories))
            .put("rateType", rateType)
            .put("baseRate", baseRate)
            .put("serviceArea", serviceArea)
            .put("serviceRadiusKm", serviceRadiusKm)
            .put("availability", availability)
            .put("bio", bio)
            .put("galleryUrls", JSONArray(galleryPhotoUrls))
            .put("languages", JSONArray(languages))
            .put("tools", JSONArray(tools))
            .put("yearsExperience", yearsExperience)
            .put("active", active)
        if (latitude != null) {
            json.put("latitude", latitude)
        }
        if (longitude != null) {
            json.put("longitude", longitude)
        }
        // Here a null or blank photoUrl is sent as explicit JSON null, while updateMe leaves a
        // blank avatarUrl out entirely.
        if (!profilePhotoUrl.isNullOrBlank()) {
            json.put("photoUrl", profilePhotoUrl)
        } else {
            json.put("photoUrl", JSONObject.NULL)
        }
        return call({ putJson("/workers/me", json.toString()) }, { parseWorkerProfile(JSONObject(it)) })
    }

    suspend fun verifyOtp(challengeId: String, otp: String, displayName: String?, role: String?): BackendSession {
        val body = JSONObject()
            .put("challengeId", challengeId)
            .put("otp", otp)
            .put("displayName", displayName)
            .put("role", role)
            .toString()
        return call({ postJson("/auth/otp/verify", body) }, { parseSession(JSONObject(it)) })
    }

    suspend fun withdrawJob(jobId: String, reason: String): BackendJob {
        // Same 500-character cap as rejectJob.
        val body = JSONObject().put("reason", reason.take(500)).toString()
        return call({ postJson("/jobs/$jobId/withdraw", body) }, { parseJob(JSONObject(it)) })
    }

    suspend fun workerJobRecommendations(
        latitude: Double?,
        longitude: Double?,
        category: String? = null,
        limit: Int,
    ): BackendRecommendationResponse {
        // limit always leads, so category and location parameters append after "&".
        val params = arrayListOf("limit=$limit")
        category?.takeIf { it.isNotBlank() }?.let { params.add("category=" + urlEncoded(it)) }
        params.addAll(locationParams(latitude, longitude))
        return call(
            { getJson("/recommendations/jobs?" + params.joinToString(separator = "&")) },
            { parseJobRecommendations(it) },
        )
    }

    suspend fun workerReviews(workerId: String): List<BackendRating> {
        return call({ getJson("/workers/$workerId/reviews") }, ::parseRatings)
    }

    suspend fun workers(regionId: String?, query: String? = null, category: String? = null): List<BackendWorkerProfile> {
        val params = ArrayList<String>()
        regionId?.takeIf { it.isNotBlank() }?.let { params.add("regionId=" + urlEncoded(it)) }
        query?.takeIf { it.isNotBlank() }?.let { params.add("query=" + urlEncoded(it)) }
        category?.takeIf { it.isNotBlank() }?.let { params.add("category=" + urlEncoded(it)) }
        // The "?" prefix is added only when at least one filter is non-blank, so no filters gives
        // plain "/workers".
        val suffix = params.takeIf { it.isNotEmpty() }?.joinToString(separator = "&", prefix = "?")
        val path = "/workers" + (suffix ?: "")
        return call({ getJson(path) }, { parseWorkers(it) })
    }

    // The event streams block while reading, so they run on the IO dispatcher and can be interrupted.
    suspend fun streamNotifications(
        consumer: Function1<BackendNotificationStreamEvent, Unit>,
    ) {
        // Cancelling the calling coroutine interrupts the blocked IO thread, and the interrupt
        // comes back out of runInterruptible as a CancellationException rather than an
        // InterruptedException.
        runInterruptible(Dispatchers.IO) {
            readNotificationStream(consumer)
        }
    }

    suspend fun streamMessages(
        jobId: String,
        consumer: Function1<BackendChatStreamEvent, Unit>,
    ) {
        runInterruptible(Dispatchers.IO) {
            streamMessagesRequest(this, jobId, consumer)
        }
    }

    /**
     * Wraps an arbitrary method and path and returns the response body through call.
     */
    suspend fun communityRequest(method: String, path: String, body: String? = null): String =
        call({ communityRequestSend(method, path, body) }, ::communityRequestResponse)

    private fun getJson(path: String): ApiResult = client.get(path)

    private fun postJson(path: String, body: String): ApiResult = client.post(path, body)

    private fun patchJson(path: String, body: String): ApiResult = client.patch(path, body)

    private fun putJson(path: String, body: String): ApiResult = client.put(path, body)

    private fun parseNotifications(body: String): List<BackendNotificationEvent> =
        JSONArray(body).mapObjects(::parseNotificationEvent)

    private fun parseWorkers(body: String): List<BackendWorkerProfile> = JSONArray(body).mapObjects(::parseWorkerProfile)

    private fun parseJobRecommendations(body: String): BackendRecommendationResponse =
        parseRecommendationResponse(JSONObject(body))

    private fun parseLegalStatus(body: String): BackendLegalStatus {
        val json = JSONObject(body)
        return BackendLegalStatus(
            required = json.optJSONArray("required")?.mapObjects { document ->
                BackendLegalDocument(
                    type = document.getString("type"),
                    version = document.getString("version"),
                    title = document.getString("title"),
                    url = document.getString("url"),
                )
            }.orEmpty(),
            acceptedTypes = json.optJSONArray("acceptedTypes").orEmptyStringList().toSet(),
            complete = json.optBoolean("complete"),
        )
    }

    suspend fun legalStatus(): BackendLegalStatus = call({ getJson("/legal/status") }, ::parseLegalStatus)

    suspend fun acceptCurrentPolicies(): BackendLegalStatus = call({ postJson("/legal/accept", "{}") }, ::parseLegalStatus)

    suspend fun deleteMyAccount(): BackendDeletionResult =
        call({ client.delete("/me") }) { body ->
            val json = JSONObject(body)
            BackendDeletionResult(json.getString("status"), json.getString("message"))
        }

    suspend fun recordClientEvent(installationHash: String, eventType: String, screen: String?, metadata: JSONObject) {
        val body = JSONObject()
            .put("installationHash", installationHash)
            .put("eventType", eventType)
            .put("screen", screen)
            .put("metadata", metadata)
            .toString()
        call({ postJson("/telemetry/events", body) }, { })
    }

    suspend fun blockUser(userId: String) {
        call({ postJson("/community/users/${userId.urlEncoded()}/block", "{}") }, { })
    }

    suspend fun hideCommunityPost(postId: String) {
        call({ postJson("/community/posts/${postId.urlEncoded()}/hide", "{}") }, { })
    }

    /** PUTs the bytes to the upload URL a reservation returned; the response body is not read. */
    suspend fun uploadBytes(uploadUrl: String, bytes: ByteArray, mimeType: String) {
        call({ client.putBytes(uploadUrl, bytes, mimeType) }, { })
    }

    /**
     * Reads one notification stream: "snapshot" carries an array, "notification" one item; other
     * events are ignored.
     */
    private fun readNotificationStream(consumer: (BackendNotificationStreamEvent) -> Unit) {
        client.stream("/notifications/stream") { event, data ->
            when (event) {
                "snapshot" -> consumer(BackendNotificationStreamEvent.Snapshot(parseNotifications(data)))
                "notification" -> consumer(BackendNotificationStreamEvent.NotificationReceived(parseNotificationEvent(JSONObject(data))))
            }
        }
    }

  private companion object {
    /**
     * This mutex lives in the companion object, so it is shared by every NeighborsBackend instance
     * and refreshes are serialized across all of them, not per instance.
     */
    val refreshMutex = Mutex()
    fun regionsRequest(backend: NeighborsBackend): ApiResult =
      backend.client.get("/regions")
    @JvmStatic fun fetchAdminAudit(backend: NeighborsBackend, limit: Int): ApiResult = backend.client.get("/admin/audit?limit=$limit")
    fun pushTokenRequest(backend: NeighborsBackend, body: String): ApiResult =
      backend.client.post("/me/push-tokens", body)
    fun otpRequest(backend: NeighborsBackend, body: String): ApiResult =
      backend.client.post("/auth/request-otp", body)
    fun phoneVerificationRequest(backend: NeighborsBackend, body: String): ApiResult =
      backend.client.post("/auth/phone/verification/request", body)
    fun recoveryRequest(backend: NeighborsBackend, body: String): ApiResult =
      backend.client.post("/auth/recovery/request", body)
    fun scopeChangesRequest(backend: NeighborsBackend, jobId: String): ApiResult =
      backend.client.get("/jobs/${jobId.urlEncoded()}/scope-changes")
    fun scopeChangePatch(backend: NeighborsBackend, jobId: String, changeId: String, body: String): ApiResult =
      backend.client.patch("/jobs/${jobId.urlEncoded()}/scope-changes/${changeId.urlEncoded()}", body)
    fun verificationPatch(backend: NeighborsBackend, workerId: String, body: String): ApiResult =
      backend.client.patch("/admin/verifications/${workerId.urlEncoded()}", body)
    fun workerServiceRequest(backend: NeighborsBackend, workerId: String, body: String): ApiResult =
      backend.client.post("/workers/${workerId.urlEncoded()}/service-requests", body)
    fun adminJobPatch(backend: NeighborsBackend, jobId: String, body: String): ApiResult =
      backend.client.patch("/admin/jobs/${jobId.urlEncoded()}/moderation", body)
    fun adminDisputePatch(backend: NeighborsBackend, disputeId: String, body: String): ApiResult =
      backend.client.patch("/admin/disputes/${disputeId.urlEncoded()}", body)
    fun sendMessageRequest(backend: NeighborsBackend, jobId: String, body: String): ApiResult =
      backend.client.post("/jobs/${jobId.urlEncoded()}/messages", body)
    fun rejectJobRequest(backend: NeighborsBackend, jobId: String, body: String): ApiResult =
      backend.client.post("/jobs/${jobId.urlEncoded()}/reject", body)
    fun passkeyDelete(backend: NeighborsBackend, passkeyId: String): ApiResult =
      backend.client.delete("/auth/passkeys/${passkeyId.urlEncoded()}")
    fun parseRejectedJob(backend: NeighborsBackend, body: String): BackendJob =
      backend.parseJob(JSONObject(body))
    fun parseScopeChanges(backend: NeighborsBackend, body: String): List<BackendScopeChange> =
      JSONArray(body).let { array ->
        (0 until array.length()).map { index -> backend.parseScopeChange(array.getJSONObject(index)) }
      }
    fun parseScopeChangeResponse(backend: NeighborsBackend, body: String): BackendScopeChange =
      backend.parseScopeChange(JSONObject(body))
    fun parsePushTokenRegistrationResponse(backend: NeighborsBackend, body: String): BackendPushTokenRegistration =
      backend.parsePushTokenRegistration(JSONObject(body))
    fun parseOtpChallenge(body: String): BackendOtpChallenge =
      JSONObject(body).let {
        BackendOtpChallenge(
          challengeId = it.getString("challengeId"),
          devOtp = it.optPresentString("devOtp"),
        )
      }
    /**
     * The body is ignored, for endpoints whose success carries no data.
     */
    fun acknowledgeResponse(body: String) = Unit
    fun parseRegions(body: String): List<BackendRegion> =
      JSONArray(body).let { array ->
        (0 until array.length()).map { index ->
          val region = array.getJSONObject(index)
          BackendRegion(
            id = region.getString("id"),
            displayName = region.getString("displayName"),
            countryCode = region.getString("countryCode"),
            currency = region.getString("currency"),
          )
        }
      }

    fun parseWorkerServiceJob(backend: NeighborsBackend, body: String): BackendJob =
      backend.parseJob(JSONObject(body))

    fun parseMessageResponse(backend: NeighborsBackend, body: String): BackendMessage =
      backend.parseMessage(JSONObject(body))
    fun parseAdminJobResponse(backend: NeighborsBackend, body: String): BackendAdminJob =
      backend.parseAdminJob(JSONObject(body))
    fun serviceCatalogRequest(backend: NeighborsBackend, queryParts: List<String>): ApiResult =
      backend.client.get("/service-catalog?${queryParts.joinToString("&")}")
    fun parseServiceCatalog(body: String): BackendServiceCatalog {
      val json = JSONObject(body)
      val regionId = json.getString("regionId")
      val currency = json.getString("currency")
      val locale = json.getString("locale")
      // A missing categories or services array becomes an empty list. Missing numbers default to 0
      // and missing flags to false.
      val categories = json.optJSONArray("categories")?.let { categoryArray ->
        (0 until categoryArray.length()).map { categoryIndex ->
          val category = categoryArray.getJSONObject(categoryIndex)
          BackendServiceCatalogCategory(
            category.getString("code"),
            category.getString("label"),
            category.getString("iconKey"),
            category.optInt("sortOrder"),
            category.optInt("workerCount"),
            category.optJSONArray("services")?.let { serviceArray ->
              (0 until serviceArray.length()).map { serviceIndex ->
                val service = serviceArray.getJSONObject(serviceIndex)
                BackendServiceCatalogItem(
                  service.getString("code"),
                  service.getString("label"),
                  service.getString("iconKey"),
                  service.optBoolean("emergency"),
                  service.optBoolean("regulated"),
                  service.optBoolean("featured"),
                  service.optInt("sortOrder"),
                )
              }
            } ?: emptyList(),
          )
        }
      } ?: emptyList()
      return BackendServiceCatalog(regionId, currency, locale, categories)
    }
    fun streamMessagesRequest(backend: NeighborsBackend, jobId: String, onEvent: (BackendChatStreamEvent) -> Unit) {
      backend.client.stream("/jobs/${jobId.urlEncoded()}/messages/stream") { event, data ->
        when (event) {
          "snapshot" -> {
            val array = JSONArray(data)
            val messages = (0 until array.length()).map { index -> backend.parseMessage(array.getJSONObject(index)) }
            onEvent(BackendChatStreamEvent.Snapshot(messages))
          }
          "message" -> onEvent(BackendChatStreamEvent.MessageReceived(backend.parseMessage(JSONObject(data))))
        }
      }
    }
    // IndexedStateFactory kind 13: the refresh client's token provider; refresh requests carry no access token.
    @JvmStatic fun refreshClientUrl(): String? = null
    // MainDispatchInvoker default: streamNotifications' blocking read, handing each event to the consumer.
    @JvmStatic fun streamNotifications2(backend: NeighborsBackend, consumer: V3.d_2): Any {
      backend.readNotificationStream { consumer(it) }
      return Unit
    }
  }
}

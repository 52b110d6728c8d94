package com.elveno.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

// Client for the backend's requests. Each public method builds the query or the JSON body and
// hands a request and a parser for the JSON response to [call].
class NeighborsBackend {

    suspend fun regions(): List<BackendRegion> {
        return call({ getJson("/regions") }, { parseRegions(it) })
    }

    suspend fun discover(regionId: String?): BackendDiscover? {
        // Only null skips the query; an empty regionId still yields "?regionId=" with an empty
        // value, unlike workers, which skips blanks.
        val query = if (regionId != null) {
            "?regionId=" + urlEncoded(regionId)
        } else {
            null
        }
        val path = "/discover" + (query ?: "")
        return call({ getJson(path) }, { parseDiscover(it) })
    }

    suspend fun updateAdminUserStatus(id: String, status: String, reason: String?): BackendAdminUser? {
        val backendJsonCallbackPayload = JSONObject()
        val putStatus = backendJsonCallbackPayload.put("status", status)
        // Android's JSONObject.put drops the key when the value is null, so a null reason leaves
        // "reason" out of the body instead of sending an explicit JSON null.
        val body = putStatus.put("reason", reason).toString()
        return call({ patchJson("/admin/users/$id/status", body) }, { parseAdminUser(it) })
    }

    suspend fun reviewVerification(verificationId: String, approved: Boolean, adminNotes: String?) {
        // A null adminNotes is left out of the body, because put with a null value removes the
        // key.
        val body = JSONObject().put("status", if (approved) "APPROVED" else "REJECTED")
            .put("adminNotes", adminNotes)
            .toString()
        // The empty parser discards the response body; the call is made only for its effect.
        call({ patchJson("/admin/verifications/$verificationId", body) }, { })
    }

    suspend fun reviewAdminJob(jobId: String, status: String, notes: String?): BackendAdminJob {
        // A null notes value omits the "notes" key rather than sending null.
        val body = JSONObject().put("status", status).put("notes", notes).toString()
        return call({ patchJson("/admin/jobs/$jobId", body) }, { parseAdminJob(it) })
    }

    suspend fun reviewAdminDispute(disputeId: String, status: String, adminNotes: String?) {
        val body = JSONObject().put("status", status).put("adminNotes", adminNotes).toString()
        call({ patchJson("/admin/disputes/$disputeId", body) }, { })
    }

    suspend fun customerWorkerRecommendations(
        category: String?,
        query: String?,
        latitude: Double?,
        longitude: Double?,
        budgetMax: Double?,
        limit: Int,
    ): List<BackendWorkerRecommendation> {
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
        return call(
            { getJson("/recommendations/workers?" + params.joinToString(separator = "&")) },
            { parseWorkerRecommendations(it) },
        )
    }

    suspend fun dispute(jobId: String, reason: String) {
        val body = JSONObject().put("reason", reason).toString()
        call({ postJson("/jobs/$jobId/disputes", body) }, { })
    }

    suspend fun evidence(jobId: String): List<BackendEvidence> {
        return call({ getJson("/jobs/$jobId/evidence") }, { parseEvidence(it) })
    }

    suspend fun googleOptions(regionId: String, role: String): BackendGoogleOptions {
        val body = JSONObject().put("regionId", regionId).put("role", role).toString()
        return call({ postJson("/auth/google/options", body) }, { parseGoogleOptions(it) })
    }

    suspend fun homeRecommendations(latitude: Double?, longitude: Double?): BackendHomeRecommendations {
        // With no location parameters the path stays "/recommendations/home" with no dangling "?".
        val query = locationParams(latitude, longitude)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "&", prefix = "?")
        val path = "/recommendations/home" + (query ?: "")
        return call({ getJson(path) }, { parseHomeRecommendations(it) })
    }

    suspend fun jobs(regionId: String?): List<BackendJob> {
        // As in discover, only null regionId skips the query; blank values are still sent.
        val query = if (regionId != null) {
            "?regionId=" + urlEncoded(regionId)
        } else {
            null
        }
        val path = "/jobs" + (query ?: "")
        return call({ getJson(path) }, { parseJobs(it) })
    }

    suspend fun logout() {
        // An empty JSON object is sent as the body because the request carries no fields.
        call({ postJson("/auth/logout", "{}") }, { })
    }

    suspend fun markAllNotificationsRead(): JSONObject {
        // The response is returned as the raw JSONObject, without a typed parser.
        return call({ postJson("/notifications/read-all", "{}") }, { it })
    }

    suspend fun markNotificationRead(notificationId: String): BackendNotification {
        return call({ postJson("/notifications/$notificationId/read", "{}") }, { parseNotification(it) })
    }

    suspend fun me(): BackendUser {
        return call({ getJson("/me") }, { parseUser(it) })
    }

    suspend fun messages(conversationId: String): List<BackendMessage> {
        return call({ getJson("/conversations/$conversationId/messages") }, { parseMessages(it) })
    }

    suspend fun myBids(): List<BackendBid> {
        return call({ getJson("/bids/mine") }, { parseBids(it) })
    }

    suspend fun myWorkerProfile(): BackendWorkerProfile {
        return call({ getJson("/workers/me") }, { parseWorkerProfile(it) })
    }

    suspend fun notifications(): List<BackendNotification> {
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
        return call({ postJson("/auth/passkeys/authentication/options", "{}") }, { parsePasskeyOptions(it) })
    }

    suspend fun passkeyEnrollmentOptions(): BackendPasskeyOptions {
        return call({ postJson("/auth/passkeys/enrollment/options", "{}") }, { parsePasskeyOptions(it) })
    }

    suspend fun passkeyRegistrationOptions(displayName: String, regionId: String, role: String): BackendPasskeyOptions {
        val body = JSONObject()
            .put("displayName", displayName)
            .put("regionId", regionId)
            .put("role", role)
            .toString()
        return call({ postJson("/auth/passkeys/registration/options", body) }, { parsePasskeyOptions(it) })
    }

    suspend fun passkeys(): List<BackendPasskey> {
        return call({ getJson("/auth/passkeys") }, { parsePasskeys(it) })
    }

    suspend fun rateJob(jobId: String, score: Int, comment: String?, mediaStorageKeys: List<String>) {
        val body = JSONObject()
            .put("score", score)
            .put("comment", comment)
            .put("mediaStorageKeys", JSONArray(mediaStorageKeys))
            .toString()
        call({ postJson("/jobs/$jobId/ratings", body) }, { })
    }

    suspend fun ratings(userId: String): List<BackendRating> {
        return call({ getJson("/users/$userId/ratings") }, { parseRatings(it) })
    }

    suspend fun refresh(refreshToken: String): BackendSession {
        val body = JSONObject().put("refreshToken", refreshToken).toString()
        return call({ postJson("/auth/refresh", body) }, { parseSession(it) })
    }

    suspend fun registerPushToken(token: String, platform: String, provider: String): BackendPushToken {
        val body = JSONObject()
            .put("token", token)
            .put("platform", platform)
            .put("provider", provider)
            .put("deviceLabel", "Neighbors Android debug")
            .toString()
        return call({ postJson("/push-tokens", body) }, { parsePushToken(it) })
    }

    suspend fun rejectJob(jobId: String, reason: String): BackendJob {
        // take(500) keeps at most the first 500 characters, so a 620-character reason is sent as
        // 500 and a 40-character one unchanged.
        val body = JSONObject().put("reason", reason.take(500)).toString()
        return call({ postJson("/jobs/$jobId/reject", body) }, { parseJob(it) })
    }

    suspend fun requestOtp(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ postJson("/auth/otp/request", body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestPhoneVerification(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ postJson("/me/phone/verification", body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestRecovery(phoneE164: String, regionId: String): BackendOtpChallenge {
        val body = JSONObject().put("phoneE164", phoneE164).put("regionId", regionId).toString()
        return call({ postJson("/auth/recovery/request", body) }, { parseOtpChallenge(it) })
    }

    suspend fun requestWorkerService(
        workerId: String,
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
        // Latitude and longitude are checked separately, so a body can carry one coordinate
        // without the other.
        if (latitude != null) {
            json.put("latitude", latitude)
        }
        if (longitude != null) {
            json.put("longitude", longitude)
        }
        val body = json.toString()
        return call({ postJson("/workers/$workerId/requests", body) }, { parseJob(it) })
    }

    suspend fun reviewScopeChange(jobId: String, scopeChangeId: String, approve: Boolean): BackendScopeChange {
        val body = JSONObject().put("approve", approve).toString()
        return call(
            { postJson("/jobs/$jobId/scope-changes/$scopeChangeId/review", body) },
            { parseScopeChange(it) },
        )
    }

    suspend fun revokePasskey(passkeyId: String) {
        call({ deleteJson("/auth/passkeys/$passkeyId") }, { })
    }

    suspend fun scopeChanges(jobId: String): List<BackendScopeChange> {
        return call({ getJson("/jobs/$jobId/scope-changes") }, { parseScopeChanges(it) })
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
        return call({ postJson("/conversations/$conversationId/messages", payload) }, { parseMessage(it) })
    }

    suspend fun serviceCatalog(regionId: String, locale: String?): BackendServiceCatalog {
        // regionId is always sent and encoded even if blank; only locale is skipped when blank.
        val params = arrayListOf("regionId=" + urlEncoded(regionId))
        locale?.takeIf { it.isNotBlank() }?.let { params.add("locale=" + urlEncoded(it)) }
        return call(
            { getJson("/service-catalog?" + params.joinToString(separator = "&")) },
            { parseServiceCatalog(it) },
        )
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
        return call({ patchJson("/jobs/$jobId", json.toString()) }, { parseJob(it) })
    }

    suspend fun updateMe(displayName: String, role: String, regionId: String, avatarUrl: String?): BackendUser {
        val json = JSONObject().put("displayName", displayName).put("role", role).put("regionId", regionId)
        // A null or blank avatarUrl omits the key rather than sending null or "".
        avatarUrl?.takeIf { it.isNotBlank() }?.let { json.put("avatarUrl", it) }
        val body = json.toString()
        return call({ patchJson("/me", body) }, { parseUser(it) })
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
        photoUrl: String?,
        galleryUrls: List<String>,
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
            .put("galleryUrls", JSONArray(galleryUrls))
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
        if (!photoUrl.isNullOrBlank()) {
            json.put("photoUrl", photoUrl)
        } else {
            json.put("photoUrl", JSONObject.NULL)
        }
        return call({ putJson("/workers/me", json.toString()) }, { parseWorkerProfile(it) })
    }

    suspend fun uploadMediaBytes(fileName: String, bytes: ByteArray, mimeType: String): BackendMediaUpload {
        return call({ uploadMultipart(fileName, bytes, mimeType) }, { parseMediaUpload(it) })
    }

    suspend fun verifyOtp(challengeId: String, otp: String, displayName: String?, role: String?): BackendSession {
        val body = JSONObject()
            .put("challengeId", challengeId)
            .put("otp", otp)
            .put("displayName", displayName)
            .put("role", role)
            .toString()
        return call({ postJson("/auth/otp/verify", body) }, { parseSession(it) })
    }

    suspend fun withdrawJob(jobId: String, reason: String): BackendJob {
        // Same 500-character cap as rejectJob.
        val body = JSONObject().put("reason", reason.take(500)).toString()
        return call({ postJson("/jobs/$jobId/withdraw", body) }, { parseJob(it) })
    }

    suspend fun workerJobRecommendations(
        latitude: Double?,
        longitude: Double?,
        category: String?,
        limit: Int,
    ): List<BackendJobRecommendation> {
        // limit always leads, so category and location parameters append after "&".
        val params = arrayListOf("limit=$limit")
        category?.takeIf { it.isNotBlank() }?.let { params.add("category=" + urlEncoded(it)) }
        params.addAll(locationParams(latitude, longitude))
        return call(
            { getJson("/recommendations/jobs?" + params.joinToString(separator = "&")) },
            { parseJobRecommendations(it) },
        )
    }

    suspend fun workerReviews(workerId: String): List<BackendReview> {
        return call({ getJson("/workers/$workerId/reviews") }, { parseReviews(it) })
    }

    suspend fun workers(regionId: String?, query: String?, category: String?): List<BackendWorker> {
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
        consumer: Function1<BackendServerSentEventItem, Unit>,
    ) {
        // Cancelling the calling coroutine interrupts the blocked IO thread, and the interrupt
        // comes back out of runInterruptible as a CancellationException rather than an
        // InterruptedException.
        runInterruptible(Dispatchers.IO) {
            readNotificationStream(consumer)
        }
    }

    suspend fun streamMessages(
        conversationId: String,
        consumer: Function1<BackendServerSentEventItem, Boolean>,
    ) {
        runInterruptible(Dispatchers.IO) {
            readMessageStream(conversationId, consumer)
        }
    }

    private companion object {
        /**
         * Being in the companion object, this one mutex is shared by every NeighborsBackend
         * instance, not held per instance.
         */
        val refreshMutex: Mutex = Mutex()
    }
}

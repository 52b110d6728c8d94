package com.elveno.app

import com.elveno.core.network.ApiResult
import com.elveno.core.network.NeighborsApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class NeighborsBackend(private val client: NeighborsApiClient) {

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
}

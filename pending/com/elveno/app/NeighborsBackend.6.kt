package com.elveno.app

import com.elveno.core.network.ApiResult
import com.elveno.core.network.NeighborsApiClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

class NeighborsBackend internal constructor(
  private val tokenProvider: () -> String?,
  private val refreshTokenProvider: (() -> String?)? = null,
  private val onSessionRefreshed: ((BackendSession) -> Unit)? = null,
  private val onSessionExpired: (() -> Unit)? = null,
  private val client: NeighborsApiClient,
  private val refreshClient: NeighborsApiClient,
) {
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

  private companion object {
    /**
     * This mutex lives in the companion object, so it is shared by every NeighborsBackend instance
     * and refreshes are serialized across all of them, not per instance.
     */
    val refreshMutex = Mutex()
    fun regionsRequest(backend: NeighborsBackend): ApiResult =
      backend.client.get("/regions")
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
  }
}

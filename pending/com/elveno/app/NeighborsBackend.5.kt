package com.elveno.app

import com.elveno.core.network.ApiResult
import com.elveno.core.network.NeighborsApiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps server JSON into Backend* models. Fields read with get* are required and throw
 * JSONException when absent, while opt* fields fall back to 0, false, null or an empty value, so
 * one missing required field fails the whole parse.
 */
class NeighborsBackend(
    private val client: NeighborsApiClient,
) {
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
}

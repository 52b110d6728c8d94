package com.elveno.app

import com.elveno.core.network.NeighborsApiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns backend JSON into Backend* models. Fields read with getString are required: a missing one
 * throws JSONException and fails the whole response, including every other item in the same list.
 */
class NeighborsBackend(private val client: NeighborsApiClient) {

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
        lat = json.opt("latitude")?.toString()?.toDoubleOrNull(),
        lng = json.opt("longitude")?.toString()?.toDoubleOrNull(),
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
                ?: BackendRecommendationResponse(mode = "home", items = emptyList()),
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
            lat = json.opt("latitude")?.toString()?.toDoubleOrNull(),
            lng = json.opt("longitude")?.toString()?.toDoubleOrNull(),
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
                lat = item.opt("latitude")?.toString()?.toDoubleOrNull(),
                lng = item.opt("longitude")?.toString()?.toDoubleOrNull(),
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
        status = json.getString("jobStatus"),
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
}

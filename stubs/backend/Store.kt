// Stand-in for the app's backend, in memory, for runs and tests: everything the server stores,
// the seed data (admin account, regions, catalog, legal documents) and the JSON views the
// client's parsers read. Callers hold the store's lock (the server serialises handlers on it).
package backend

import java.security.SecureRandom
import java.time.Instant
import java.util.UUID

class Store(private val server: BackendStandIn, private val accessTtlSeconds: Long) {
    val users = LinkedHashMap<String, Doc>()
    val inviteCodes = mutableSetOf(PILOT_INVITE_CODE)
    val accessTokens = HashMap<String, Pair<String, Long>>()
    val refreshTokens = HashMap<String, Pair<String, Long>>()
    val rotatedRefreshTokens = HashSet<String>()
    val challenges = HashMap<String, Doc>()
    val passkeys = LinkedHashMap<String, Doc>()
    val regions = LinkedHashMap<String, Doc>()
    val catalog = ArrayList<Doc>()
    val workers = LinkedHashMap<String, Doc>()
    val verifications = LinkedHashMap<String, Doc>()
    val jobs = LinkedHashMap<String, Doc>()
    val bids = LinkedHashMap<String, Doc>()
    val messages = ArrayList<Doc>()
    val scopeChanges = LinkedHashMap<String, Doc>()
    val evidence = ArrayList<Doc>()
    val disputes = LinkedHashMap<String, Doc>()
    val ratings = ArrayList<Doc>()
    val media = LinkedHashMap<String, Doc>()
    val uploads = HashMap<String, String>()
    val notifications = LinkedHashMap<String, Doc>()
    val pushTokens = LinkedHashMap<String, Doc>()
    val posts = LinkedHashMap<String, Doc>()
    val comments = ArrayList<Doc>()
    val reports = ArrayList<Doc>()
    val follows = HashSet<Pair<String, String>>()
    val helpful = HashSet<Pair<String, String>>()
    val hiddenPosts = HashSet<Pair<String, String>>()
    val blocks = HashSet<Pair<String, String>>()
    val audit = ArrayList<Doc>()
    val legalAccepted = HashMap<String, MutableMap<String, String>>()
    val telemetry = ArrayList<Doc>()
    val legalDocuments = listOf(
        doc("type" to "TERMS", "version" to "2026-01", "title" to "Terms of service", "url" to "/legal/terms"),
        doc("type" to "PRIVACY", "version" to "2026-01", "title" to "Privacy notice", "url" to "/legal/privacy"),
    )
    private var sequence = 0
    private val random = SecureRandom()

    init {
        listOf(
            doc("id" to "ae-dxb", "displayName" to "Dubai", "countryCode" to "AE", "currency" to "AED"),
            doc("id" to "ae-auh", "displayName" to "Abu Dhabi", "countryCode" to "AE", "currency" to "AED"),
            doc("id" to "gb-lon", "displayName" to "London", "countryCode" to "GB", "currency" to "GBP"),
        ).forEach { regions[it["id"] as String] = it.apply { put("enabled", true); put("defaultLocale", "en") } }
        val seed = listOf(
            listOf("home-repair", null, "Home repair", "build"), listOf("plumbing", "home-repair", "Plumbing", "plumbing"),
            listOf("electrical", "home-repair", "Electrical", "bolt"), listOf("cleaning", null, "Cleaning", "cleaning"),
            listOf("home-cleaning", "cleaning", "Home cleaning", "cleaning"), listOf("deep-cleaning", "cleaning", "Deep cleaning", "cleaning"),
            listOf("moving", null, "Moving and assembly", "truck"), listOf("furniture-assembly", "moving", "Furniture assembly", "chair"),
        )
        for (region in regions.keys) seed.forEachIndexed { index, (code, parent, label, icon) ->
            catalog += doc("regionId" to region, "code" to code, "parentCode" to parent, "label" to label, "iconKey" to icon,
                "enabled" to true, "featured" to (index < 3), "emergency" to (code == "plumbing" || code == "electrical"),
                "regulated" to (code == "electrical"), "sortOrder" to index)
        }
        val admin = newUser(ADMIN_PHONE, "Neighbors Admin", "ADMIN", "ae-dxb")
        admin["email"] = ADMIN_EMAIL
    }

    fun newId(prefix: String) = "${prefix}_${++sequence}"
    fun now(): String = Instant.now().toString()
    fun secret(): String = UUID.randomUUID().toString().replace("-", "")
    fun otp(): String = String.format("%06d", random.nextInt(1_000_000))

    fun newUser(phone: String?, displayName: String, role: String, regionId: String?): Doc {
        val user = doc("id" to newId("usr"), "displayName" to displayName, "role" to role, "phoneE164" to phone,
            "phoneVerified" to (phone != null), "regionId" to regionId, "avatarUrl" to null, "accountStatus" to "ACTIVE", "createdAt" to now())
        users[user["id"] as String] = user
        return user
    }

    fun userByPhone(phone: String): Doc? = users.values.firstOrNull { it["phoneE164"] == phone }

    fun userForToken(token: String?): Doc? {
        val (userId, expiresAt) = accessTokens[token ?: return null] ?: return null
        if (expiresAt < System.currentTimeMillis()) { accessTokens.remove(token); return null }
        return users[userId]
    }

    /** A session reply: fresh access and refresh tokens plus the user. */
    fun session(user: Doc, isNewUser: Boolean = false): Doc {
        val access = "at_" + secret()
        val refresh = "rt_" + secret()
        accessTokens[access] = user["id"] as String to System.currentTimeMillis() + accessTtlSeconds * 1000
        refreshTokens[refresh] = user["id"] as String to System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        return doc("accessToken" to access, "refreshToken" to refresh, "tokenType" to "Bearer", "expiresInSeconds" to accessTtlSeconds,
            "user" to userJson(user), "isNewUser" to isNewUser, "needsOnboarding" to (isNewUser || user["regionId"] == null))
    }

    fun challenge(kind: String, vararg fields: Pair<String, Any?>): Doc {
        val challenge = doc("challengeId" to newId("chl"), "kind" to kind, "expiresAt" to System.currentTimeMillis() + 5 * 60 * 1000, *fields)
        challenges[challenge["challengeId"] as String] = challenge
        return challenge
    }

    /** Takes a live challenge of [kind]; with [otp], the code must match. Single use. */
    fun takeChallenge(id: String?, kind: String, otp: String? = null): Doc {
        val challenge = challenges[id ?: ""]?.takeIf { it["kind"] == kind } ?: fail(400, "CHALLENGE_INVALID", "Unknown or used challenge")
        if ((challenge["expiresAt"] as Long) < System.currentTimeMillis()) { challenges.remove(id); fail(400, "CHALLENGE_EXPIRED", "The code has expired; request a new one") }
        if (otp != null && challenge["otp"] != otp.trim()) {
            val attempts = (challenge["attempts"] as? Int ?: 0) + 1
            challenge["attempts"] = attempts
            if (attempts >= 5) challenges.remove(id)
            fail(400, "OTP_INVALID", "The code is not correct")
        }
        challenges.remove(id)
        return challenge
    }

    fun name(userId: String?): String = users[userId]?.get("displayName") as? String ?: "Unknown"

    fun userRating(userId: String): Any? {
        val scores = ratings.filter { it["targetId"] == userId }.map { (it["score"] as Number).toDouble() }
        return if (scores.isEmpty()) null else Math.round(scores.average() * 10) / 10.0
    }

    fun completedJobs(userId: String) = jobs.values.count { it["status"] == "COMPLETED" && (it["customerId"] == userId || it["workerId"] == userId) }

    fun userJson(user: Doc): Doc {
        val id = user["id"] as String
        return doc("id" to id, "displayName" to user["displayName"], "role" to user["role"], "phoneE164" to user["phoneE164"],
            "phoneVerified" to user["phoneVerified"], "email" to user["email"], "regionId" to user["regionId"], "avatarUrl" to user["avatarUrl"],
            "rating" to userRating(id), "completedJobs" to completedJobs(id), "accountStatus" to user["accountStatus"], "createdAt" to user["createdAt"])
    }

    fun isSellable(worker: Doc) = worker["active"] == true && worker["verificationStatus"] == "APPROVED" && users[worker["userId"]]?.get("accountStatus") == "ACTIVE"

    fun workerJson(worker: Doc): Doc {
        val id = worker["userId"] as String
        val user = users.getValue(id)
        val done = jobs.values.filter { it["workerId"] == id }
        val completed = completedJobs(id)
        val cancelled = done.count { it["status"] == "CANCELLED" }
        val disputed = disputes.values.count { jobs[it["jobId"]]?.get("workerId") == id }
        val badges = buildList {
            if (worker["verificationStatus"] == "APPROVED") add("VERIFIED")
            if (user["phoneVerified"] == true) add("PHONE_VERIFIED")
            if (completed >= 5) add("EXPERIENCED")
        }
        return LinkedHashMap(worker).apply {
            put("displayName", user["displayName"]); put("regionId", worker["regionId"] ?: user["regionId"])
            put("photoUrl", worker["photoUrl"] ?: user["avatarUrl"]); put("rating", userRating(id)); put("completedJobs", completed)
            put("cancellationRate", if (done.isEmpty()) 0 else cancelled.toDouble() / done.size)
            put("disputeRate", if (done.isEmpty()) 0 else disputed.toDouble() / done.size)
            put("responseTimeMinutes", worker["responseTimeMinutes"] ?: 30)
            put("badges", badges); put("trustSummary", badges.map { it.lowercase().replace('_', ' ') } + "$completed jobs completed")
        }
    }

    fun workerProfile(userId: String): Doc = workers.getOrPut(userId) {
        doc("userId" to userId, "regionId" to users[userId]?.get("regionId"), "headline" to "", "categories" to emptyList<String>(),
            "rateType" to "PER_JOB", "baseRate" to 0, "serviceArea" to "", "serviceRadiusKm" to 10, "availability" to "", "bio" to "",
            "photoUrl" to null, "galleryUrls" to emptyList<String>(), "languages" to emptyList<String>(), "tools" to emptyList<String>(),
            "yearsExperience" to 0, "verificationStatus" to "NOT_STARTED", "active" to false, "latitude" to null, "longitude" to null)
    }

    fun jobJson(job: Doc, viewer: Doc?): Doc {
        val customer = users[job["customerId"]]
        return LinkedHashMap(job).apply {
            put("customerName", customer?.get("displayName")); put("customerAvatarUrl", customer?.get("avatarUrl"))
            put("workerName", users[job["workerId"]]?.get("displayName")); put("requestedWorkerName", users[job["requestedWorkerId"]]?.get("displayName"))
            put("media", media.values.filter { it["jobId"] == job["id"] && it["purpose"].toString().startsWith("JOB") }.map(::mediaJson))
            put("currentUserHasRated", viewer != null && ratings.any { it["jobId"] == job["id"] && it["reviewerId"] == viewer["id"] })
        }
    }

    fun mediaJson(item: Doc) = doc("id" to item["id"], "storageKey" to item["storageKey"], "purpose" to item["purpose"],
        "mimeType" to item["mimeType"], "status" to if (item["bytes"] == null) "PENDING_UPLOAD" else "READY", "sizeBytes" to (item["bytes"] as? ByteArray)?.size)

    fun bidJson(bid: Doc) = LinkedHashMap(bid).apply { put("workerName", name(bid["workerId"] as String)) }

    fun messageJson(message: Doc) = LinkedHashMap(message).apply { put("senderName", name(message["senderId"] as String)) }

    fun scopeJson(change: Doc) = LinkedHashMap(change).apply { put("requestedByName", name(change["requestedById"] as String)) }

    fun ratingJson(rating: Doc) = LinkedHashMap(rating).apply {
        put("reviewerName", name(rating["reviewerId"] as String)); put("targetName", name(rating["targetId"] as String))
    }

    fun evidenceJson(event: Doc) = LinkedHashMap(event).apply { put("actorName", name(event["actorId"] as String)) }

    fun disputeJson(dispute: Doc): Doc {
        val job = jobs.getValue(dispute["jobId"] as String)
        return LinkedHashMap(dispute).apply {
            put("jobTitle", job["title"]); put("category", job["category"]); put("customerName", name(job["customerId"] as String))
            put("raisedByName", name(dispute["raisedById"] as String))
        }
    }

    fun verificationJson(v: Doc) = LinkedHashMap(v).apply { put("workerName", name(v["workerId"] as String)) }

    fun postJson(post: Doc, viewer: Doc?): Doc {
        val id = post["id"] as String
        val author = users[post["authorId"]]
        val viewerId = viewer?.get("id") as String?
        return LinkedHashMap(post).apply {
            put("authorName", author?.get("displayName")); put("authorAvatarUrl", author?.get("avatarUrl")); put("authorRole", author?.get("role"))
            put("imageUrl", (post["imageUrls"] as List<*>).firstOrNull())
            put("helpfulCount", helpful.count { it.second == id }); put("commentCount", comments.count { it["postId"] == id })
            put("viewerHelpful", viewerId != null && (viewerId to id) in helpful)
            put("authorFollowerCount", follows.count { it.second == post["authorId"] })
            put("viewerFollowingAuthor", viewerId != null && (viewerId to post["authorId"]) in follows)
        }
    }

    fun commentJson(comment: Doc) = LinkedHashMap(comment).apply {
        put("authorName", name(comment["authorId"] as String)); put("authorAvatarUrl", users[comment["authorId"]]?.get("avatarUrl"))
    }

    fun regionJson(region: Doc) = LinkedHashMap(region)

    /** The regional catalog: top-level categories with their services, enabled entries only. */
    fun catalogJson(regionId: String, locale: String?): Doc {
        val region = regions[regionId] ?: fail(404, "NOT_FOUND", "Unknown region $regionId")
        val items = catalog.filter { it["regionId"] == regionId && it["enabled"] == true }.sortedBy { it["sortOrder"] as Int }
        val categories = items.filter { it["parentCode"] == null }.map { category ->
            val services = items.filter { it["parentCode"] == category["code"] }
            val codes = services.map { it["code"] } + category["code"]
            doc("code" to category["code"], "label" to category["label"], "iconKey" to category["iconKey"], "sortOrder" to category["sortOrder"],
                "workerCount" to workers.values.count { w -> isSellable(w) && w["regionId"] == regionId && (w["categories"] as List<*>).any { it in codes } },
                "services" to services.map { s -> doc("code" to s["code"], "label" to s["label"], "iconKey" to s["iconKey"], "emergency" to s["emergency"],
                    "regulated" to s["regulated"], "featured" to s["featured"], "sortOrder" to s["sortOrder"]) })
        }
        return doc("regionId" to regionId, "currency" to region["currency"], "locale" to (locale ?: region["defaultLocale"] ?: "en"), "categories" to categories)
    }

    fun notify(userId: String?, type: String, title: String, body: String, jobId: String? = null) {
        if (userId == null) return
        val item = doc("id" to newId("ntf"), "userId" to userId, "jobId" to jobId, "type" to type, "title" to title, "body" to body,
            "deliveryState" to if (pushTokens.values.any { it["userId"] == userId && it["active"] == true }) "PUSH_SENT" else "IN_APP",
            "createdAt" to now(), "readAt" to null)
        notifications[item["id"] as String] = item
        server.publish("user:$userId", "notification", item)
    }

    fun record(actor: Doc?, action: String, subjectType: String, subjectId: String, metadata: Map<String, Any?> = emptyMap()) {
        audit += doc("id" to newId("aud"), "actorId" to actor?.get("id"), "actorName" to actor?.get("displayName"), "action" to action,
            "subjectType" to subjectType, "subjectId" to subjectId, "metadata" to Json.write(metadata), "createdAt" to now())
    }

    fun legalJson(userId: String): Doc {
        val accepted = legalAccepted[userId].orEmpty()
        val current = legalDocuments.filter { accepted[it["type"]] == it["version"] }.map { it["type"] }
        return doc("required" to legalDocuments, "acceptedTypes" to current, "complete" to (current.size == legalDocuments.size))
    }

    companion object {
        const val ADMIN_PHONE = "+971500000001"
        const val ADMIN_EMAIL = "admin@neighbors.test"
        const val PILOT_INVITE_CODE = "NEIGHBORS-PILOT"
    }
}

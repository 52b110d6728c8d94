// Stand-in for the app's backend, in memory, for runs and tests: community posts, comments,
// reports, follows, helpful marks and moderation, and the admin queues (dashboard, jobs,
// disputes, verifications, users, audit, regions, catalog). Admin routes need role ADMIN; the
// seeded admin is Store.ADMIN_PHONE (phone OTP sign-in).
//
// Community posts without images are APPROVED at once ("Post shared."); posts with images wait
// for moderation (PENDING). Reported posts join the admin moderation queue.
package backend

private fun Call.admin(): Doc { requireRole("ADMIN"); return user }

/** Accepts the UI's synonyms case-insensitively: approve/APPROVED, release/RESOLVED_RELEASED … */
private fun normal(value: String): String = when (value.trim().lowercase()) {
    "approve", "approved" -> "APPROVED"
    "reject", "rejected" -> "REJECTED"
    "release", "resolved_released" -> "RESOLVED_RELEASED"
    "refund", "resolved_refunded" -> "RESOLVED_REFUNDED"
    "active" -> "ACTIVE"
    "suspended", "restricted" -> "RESTRICTED"
    else -> value.trim().uppercase()
}

private fun Call.adminJobJson(job: Doc): Map<String, Any?> {
    val customer = store.users[job["customerId"]]
    return store.jobJson(job, user) + doc("jobStatus" to job["status"], "customerPhone" to (customer?.get("phoneE164") ?: ""),
        "customerProfileId" to job["customerId"], "customerName" to (customer?.get("displayName") ?: "Unknown"))
}

/** The body's status, upper-cased, when it is one of [allowed]; else 400. */
private fun Call.status(vararg allowed: String) = normal(need("status")).also { if (it !in allowed) fail(400, "VALIDATION_FAILED", "Unknown status $it") }

private fun Call.post(viewerMayModerate: Boolean = false): Doc {
    val post = store.posts[param("postId")]?.takeIf { it["archived"] != true } ?: fail(404, "NOT_FOUND", "Post not found")
    if (post["moderationStatus"] != "APPROVED" && post["authorId"] != user["id"] && !(viewerMayModerate && role == "ADMIN")) fail(404, "NOT_FOUND", "Post not found")
    return post
}

private fun Call.readPost(post: Doc) {
    val type = need("postType").uppercase()
    if (type !in listOf("REQUEST", "RECOMMENDATION", "PROJECT_UPDATE", "SAFETY_TIP")) fail(400, "VALIDATION_FAILED", "Unknown post type $type")
    val images = list("imageUrls").map { it.toString() }.filter { it.isNotBlank() }.distinct()
    if (images.size > 6) fail(400, "VALIDATION_FAILED", "At most 6 images")
    post.putAll(doc("postType" to type, "title" to need("title").take(140), "body" to need("body").take(5000), "categoryCode" to str("categoryCode"),
        "imageUrls" to images, "moderationStatus" to if (images.isEmpty()) "APPROVED" else "PENDING", "updatedAt" to store.now()))
}

private fun Call.moderationItem(post: Doc) = doc("post" to store.postJson(post, user), "reportCount" to store.reports.count { it["postId"] == post["id"] },
    "moderationNotes" to (post["moderationNotes"] ?: ""))

fun adminRoutes(server: BackendStandIn) = with(server) {
    route("GET", "/community/feed") {
        val me = user
        val limit = (q("limit")?.toIntOrNull() ?: 30).coerceIn(1, 50)
        val offset = (q("offset")?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val following = q("followingOnly") == "true"
        store.posts.values.reversed().filter { post ->
            post["moderationStatus"] == "APPROVED" && post["archived"] != true && (me["id"] to post["id"]) !in store.hiddenPosts &&
                (me["id"] to post["authorId"]) !in store.blocks &&
                (if (following) (me["id"] to post["authorId"]) in store.follows else post["regionId"] == me["regionId"]) &&
                (q("categoryCode") == null || post["categoryCode"] == q("categoryCode")) && (q("type") == null || post["postType"] == q("type")?.uppercase())
        }.drop(offset).take(limit).map { store.postJson(it, me) }
    }
    route("GET", "/community/mine") { store.posts.values.reversed().filter { it["authorId"] == user["id"] && it["archived"] != true }.map { store.postJson(it, user) } }
    route("POST", "/community/posts") {
        val user = marketplaceUser()
        val post = doc("id" to store.newId("pst"), "authorId" to user["id"], "regionId" to (user["regionId"] ?: "ae-dxb"),
            "linkedJobId" to str("linkedJobId")?.also { job(it) }, "createdAt" to store.now(), "moderationNotes" to "")
        readPost(post)
        store.posts[post["id"] as String] = post
        store.postJson(post, user)
    }
    route("GET", "/community/posts/{postId}") { store.postJson(post(true), user) }
    route("PATCH|POST", "/community/posts/{postId}") {
        val post = post()
        if (post["authorId"] != user["id"]) fail(403, "FORBIDDEN", "Only the author can edit this post")
        readPost(post)
        store.postJson(post, user)
    }
    route("DELETE", "/community/posts/{postId}") {
        val post = post()
        if (post["authorId"] != user["id"] && role != "ADMIN") fail(403, "FORBIDDEN", "Only the author can archive this post")
        post["archived"] = true
        doc("id" to post["id"], "archived" to true)
    }
    route("GET", "/community/posts/{postId}/comments") { val post = post(true); store.comments.filter { it["postId"] == post["id"] }.map(store::commentJson) }
    route("POST", "/community/posts/{postId}/comments") {
        val post = post()
        if (post["moderationStatus"] != "APPROVED") fail(409, "POST_NOT_APPROVED", "Comments open after the trust review")
        val comment = doc("id" to store.newId("cmt"), "postId" to post["id"], "authorId" to marketplaceUser()["id"], "body" to need("body").take(2000), "createdAt" to store.now())
        store.comments += comment
        if (post["authorId"] != user["id"]) store.notify(post["authorId"] as String, "COMMUNITY_COMMENT", "New comment", "${user["displayName"]} commented on ${post["title"]}")
        store.commentJson(comment)
    }
    route("POST", "/community/posts/{postId}/reports") {
        val post = post()
        if (store.reports.none { it["postId"] == post["id"] && it["reporterId"] == user["id"] })
            store.reports += doc("id" to store.newId("rpt"), "postId" to post["id"], "reporterId" to user["id"], "reason" to (str("reason") ?: "Reported"), "createdAt" to store.now())
        doc("postId" to post["id"], "reported" to true)
    }
    route("POST", "/community/posts/{postId}/helpful") {
        val post = post()
        if (post["moderationStatus"] != "APPROVED") fail(409, "POST_NOT_APPROVED", "This post is waiting for review")
        val key = user["id"] as String to post["id"] as String
        if (!store.helpful.remove(key)) store.helpful += key
        store.postJson(post, user)
    }
    route("POST", "/community/posts/{postId}/hide") { val post = post(); store.hiddenPosts += user["id"] as String to post["id"] as String; doc("postId" to post["id"], "hidden" to true) }
    route("POST", "/community/users/{userId}/follow") {
        val target = store.users[param("userId")] ?: fail(404, "NOT_FOUND", "User not found")
        if (target["id"] == user["id"]) fail(400, "VALIDATION_FAILED", "You cannot follow yourself")
        val key = user["id"] as String to target["id"] as String
        if (!store.follows.remove(key)) store.follows += key
        doc("authorId" to target["id"], "followerCount" to store.follows.count { it.second == target["id"] }, "viewerFollowing" to (key in store.follows))
    }
    route("POST", "/community/users/{userId}/block") {
        val target = store.users[param("userId")] ?: fail(404, "NOT_FOUND", "User not found")
        store.blocks += user["id"] as String to target["id"] as String
        store.follows -= user["id"] as String to target["id"] as String
        doc("userId" to target["id"], "blocked" to true)
    }

    route("GET", "/admin/community") {
        admin()
        val limit = (q("limit")?.toIntOrNull() ?: 100).coerceIn(1, 200)
        store.posts.values.filter { it["archived"] != true && (it["moderationStatus"] == "PENDING" || store.reports.any { r -> r["postId"] == it["id"] && r["createdAt"].toString() > (it["reviewedAt"] ?: "").toString() }) }
            .take(limit).map { moderationItem(it) }
    }
    route("PATCH|POST", "/admin/community/{postId}/moderation") {
        val admin = admin()
        val post = store.posts[param("postId")] ?: fail(404, "NOT_FOUND", "Post not found")
        post["moderationStatus"] = status("APPROVED", "REJECTED", "PENDING")
        post["moderationNotes"] = str("notes") ?: ""; post["reviewedAt"] = store.now()
        store.record(admin, "community.moderated", "post", post["id"] as String, doc("status" to post["moderationStatus"]))
        store.notify(post["authorId"] as String, "COMMUNITY_MODERATED", "Post ${post["moderationStatus"].toString().lowercase()}", post["title"] as String)
        moderationItem(post)
    }

    route("GET", "/admin/dashboard") {
        admin()
        val jobs = store.jobs.values
        val payments = jobs.count { it["status"] in activeStatuses }
        doc("totalUsers" to store.users.values.count { it["accountStatus"] != "DELETED" }, "totalWorkers" to store.workers.size,
            "sellableWorkers" to store.workers.values.count(store::isSellable), "openJobs" to jobs.count { it["status"] == "OPEN" || it["status"] == "REQUESTED" },
            "activeJobs" to payments, "protectedPayments" to payments, "paidPayments" to jobs.count { it["status"] == "COMPLETED" },
            "openDisputes" to store.disputes.values.count { it["status"] in listOf("OPEN", "NEEDS_INFO", "UNDER_REVIEW") },
            "pendingVerifications" to store.verifications.values.count { it["status"] == "PENDING_REVIEW" },
            "pendingJobApprovals" to jobs.count { it["moderationStatus"] == "PENDING" },
            "restrictedUsers" to store.users.values.count { it["accountStatus"] == "RESTRICTED" }, "generatedAt" to store.now())
    }
    route("GET", "/admin/jobs") {
        admin()
        val query = q("query")?.lowercase()
        store.jobs.values.reversed().filter { job ->
            (query == null || listOf(job["title"], job["description"], job["id"], store.name(job["customerId"] as String)).joinToString(" ").lowercase().contains(query)) &&
                (q("moderationStatus") == null || job["moderationStatus"] == normal(q("moderationStatus")!!))
        }.take(q("limit")?.toIntOrNull() ?: 50).map { adminJobJson(it) }
    }
    route("PATCH", "/admin/jobs/{jobId}", "/admin/jobs/{jobId}/moderation") {
        val admin = admin()
        val job = job()
        job["moderationStatus"] = status("APPROVED", "REJECTED", "PENDING")
        job["moderationNotes"] = str("notes") ?: str("reason") ?: ""
        store.record(admin, "job.moderated", "job", job["id"] as String, doc("status" to job["moderationStatus"]))
        store.notify(job["customerId"] as String, "JOB_MODERATED", "Job ${job["moderationStatus"].toString().lowercase()}", job["title"] as String, job["id"] as String)
        adminJobJson(job)
    }
    route("GET", "/admin/disputes") { admin(); store.disputes.values.reversed().map(store::disputeJson) }
    route("PATCH", "/admin/disputes/{disputeId}") {
        val admin = admin()
        val dispute = store.disputes[param("disputeId")] ?: fail(404, "NOT_FOUND", "Dispute not found")
        val status = status("RESOLVED_RELEASED", "RESOLVED_REFUNDED", "NEEDS_INFO", "UNDER_REVIEW")
        if (dispute["status"].toString().startsWith("RESOLVED")) fail(409, "INVALID_STATUS", "This dispute is already resolved")
        dispute["status"] = status; dispute["adminNotes"] = str("adminNotes") ?: dispute["adminNotes"]
        val job = store.jobs.getValue(dispute["jobId"] as String)
        if (status == "RESOLVED_RELEASED") job["status"] = "COMPLETED"
        if (status == "RESOLVED_REFUNDED") job["status"] = "REFUNDED"
        store.record(admin, "dispute.reviewed", "dispute", dispute["id"] as String, doc("status" to status))
        listOf(job["customerId"], job["workerId"]).forEach { store.notify(it as String?, "DISPUTE_UPDATED", "Dispute update", "${job["title"]}: ${status.lowercase().replace('_', ' ')}", job["id"] as String) }
        store.disputeJson(dispute)
    }
    route("GET", "/admin/verifications") { admin(); store.verifications.values.reversed().map(store::verificationJson) }
    route("PATCH", "/admin/verifications/{verificationId}") {
        val admin = admin()
        val verification = store.verifications[param("verificationId")] ?: fail(404, "NOT_FOUND", "Verification not found")
        val status = status("APPROVED", "REJECTED")
        verification["status"] = status; verification["adminNotes"] = str("adminNotes") ?: ""; verification["reviewedAt"] = store.now()
        store.workerProfile(verification["workerId"] as String)["verificationStatus"] = status
        store.record(admin, "worker.verification_reviewed", "worker", verification["workerId"] as String, doc("status" to status))
        store.notify(verification["workerId"] as String, "VERIFICATION_REVIEWED", "Profile ${status.lowercase()}", if (status == "APPROVED") "Your profile is live" else verification["adminNotes"] as String)
        store.verificationJson(verification)
    }
    route("GET", "/admin/users") {
        admin()
        val query = q("query")?.lowercase()
        store.users.values.filter { u -> query == null || listOf(u["displayName"], u["phoneE164"], u["email"], u["id"]).joinToString(" ").lowercase().contains(query) }
            .take(q("limit")?.toIntOrNull() ?: 50).map(store::userJson)
    }
    route("PATCH", "/admin/users/{userId}/status") {
        val admin = admin()
        val target = store.users[param("userId")] ?: fail(404, "NOT_FOUND", "User not found")
        val status = status("ACTIVE", "RESTRICTED")
        if (target["id"] == admin["id"]) fail(400, "VALIDATION_FAILED", "You cannot change your own status")
        target["accountStatus"] = status
        store.record(admin, "user.status_changed", "user", target["id"] as String, doc("status" to status, "reason" to str("reason")))
        store.userJson(target)
    }
    route("GET", "/admin/audit") { admin(); store.audit.reversed().take((q("limit")?.toIntOrNull() ?: 100).coerceIn(1, 500)) }
    route("PUT", "/admin/regions/{regionId}") {
        val admin = admin()
        val id = param("regionId")
        val country = need("countryCode").take(2).uppercase(); val currency = need("currency").take(3).uppercase()
        if (country.length != 2 || currency.length != 3) fail(400, "VALIDATION_FAILED", "countryCode needs 2 letters and currency 3")
        val region = store.regions.getOrPut(id) { doc("id" to id) }
        region.putAll(doc("displayName" to need("displayName"), "countryCode" to country, "currency" to currency, "phoneRegex" to str("phoneRegex"),
            "defaultLocale" to (str("defaultLocale") ?: "en"), "mapsProvider" to str("mapsProvider"), "policyUrl" to str("policyUrl"), "enabled" to (bool("enabled") ?: true)))
        store.record(admin, "region.upserted", "region", id, doc("enabled" to region["enabled"]))
        store.regionJson(region)
    }
    route("POST", "/admin/catalog/categories/{id}", "/admin/regions/{id}/service-catalog") {
        val admin = admin()
        val regionId = param("id").takeIf { it in store.regions } ?: str("regionId") ?: fail(404, "NOT_FOUND", "Unknown region ${param("id")}")
        val code = need("code")
        val parent = str("parentCode")
        if (parent != null && store.catalog.none { it["regionId"] == regionId && it["code"] == parent }) fail(400, "VALIDATION_FAILED", "Unknown parent $parent")
        val item = store.catalog.firstOrNull { it["regionId"] == regionId && it["code"] == code } ?: doc("regionId" to regionId, "code" to code).also { store.catalog += it }
        item.putAll(doc("parentCode" to parent, "label" to need("label"), "iconKey" to (str("iconKey") ?: "build"), "enabled" to (bool("enabled") ?: true),
            "featured" to (bool("featured") ?: false), "emergency" to (bool("emergency") ?: false), "regulated" to (bool("regulated") ?: false),
            "sortOrder" to (num("sortOrder")?.toInt() ?: 0)))
        store.record(admin, "catalog.upserted", "catalog", "$regionId/$code")
        store.catalogJson(regionId, null) + item.filterKeys { it != "regionId" }
    }
    val archiveCatalogItem: Call.() -> Any? = {
        val admin = admin()
        val id = param("id")
        val items = store.catalog.filter { (it["regionId"] == id && it["code"] == (params["code"] ?: str("code"))) || it["code"] == id || "${it["regionId"]}/${it["code"]}" == id }
        if (items.isEmpty()) fail(404, "NOT_FOUND", "No catalog item $id")
        items.forEach { it["enabled"] = false }
        store.record(admin, "catalog.archived", "catalog", id, doc("reason" to str("reason")))
        doc("archived" to items.size)
    }
    route("POST", "/admin/catalog/categories/{id}/archive", handler = archiveCatalogItem)
    route("DELETE", "/admin/regions/{id}/service-catalog/{code}", handler = archiveCatalogItem)
}

// Stand-in for the app's backend, in memory, for runs and tests: regions, catalog, discover,
// recommendations, bootstrap, worker profiles, jobs and their status machine, bids, chat (with
// server-sent events), scope changes, evidence, disputes, ratings, media uploads, notifications
// (with server-sent events) and push tokens.
//
// Job status machine: OPEN -(customer accepts a bid)-> BID_ACCEPTED; REQUESTED (direct request)
// -(worker accepts)-> BID_ACCEPTED or -(worker rejects)-> CANCELLED; BID_ACCEPTED -(worker
// declines)-> OPEN; BID_ACCEPTED -(worker arrival check-in)-> IN_PROGRESS -(worker completes)->
// COMPLETION_PENDING -(customer confirms)-> COMPLETED; withdraw -> CANCELLED; dispute ->
// DISPUTED -(admin)-> COMPLETED or REFUNDED. A worker accepting a direct request makes his bid on
// it at the request's budgetMax, ACCEPTED and the job's acceptedBidId, as accepting a quote does.
// Media bytes are served as stored (maxEdge is not applied).
package backend

import java.security.MessageDigest
import java.time.Instant

/** A job in these statuses is under way: it blocks deleting an account and counts as a protected payment. */
val activeStatuses = listOf("BID_ACCEPTED", "IN_PROGRESS", "COMPLETION_PENDING", "DISPUTED")

/** The signed-in user, allowed to write to the marketplace (active and phone-verified). */
fun Call.marketplaceUser(): Doc {
    val user = user
    if (user["accountStatus"] != "ACTIVE") fail(403, "ACCOUNT_RESTRICTED", "Your account is restricted; contact support")
    if (user["phoneVerified"] != true) fail(403, "PHONE_VERIFICATION_REQUIRED", "Verify your phone number first")
    return user
}

private fun Call.isParticipant(job: Doc, userId: Any?) = job["customerId"] == userId || job["workerId"] == userId || job["requestedWorkerId"] == userId ||
    store.bids.values.any { it["jobId"] == job["id"] && it["workerId"] == userId }

/** A job the caller may see: a party to it, an admin, or a worker looking at an open approved job. */
fun Call.job(id: String = param("jobId")): Doc {
    val job = store.jobs[id] ?: fail(404, "NOT_FOUND", "Job not found")
    val user = user
    val open = user["role"] == "WORKER" && job["status"] == "OPEN" && job["moderationStatus"] == "APPROVED"
    if (user["role"] != "ADMIN" && !open && !isParticipant(job, user["id"])) fail(404, "NOT_FOUND", "Job not found")
    return job
}

private fun Call.ownJob(): Doc = job().also { if (it["customerId"] != user["id"]) fail(403, "FORBIDDEN", "Only the customer who posted this job can do that") }

private fun Call.assignedJob(): Doc = job().also { if (it["workerId"] != user["id"]) fail(403, "FORBIDDEN", "Only the booked worker can do that") }

private fun Call.partyJob(): Doc = job().also {
    if (it["customerId"] != user["id"] && it["workerId"] != user["id"] && role != "ADMIN") fail(403, "FORBIDDEN", "Only the customer and the booked worker can do that")
}

private fun Doc.expectStatus(vararg statuses: String) {
    if (this["status"] !in statuses) fail(409, "INVALID_STATUS", "Job is ${this["status"]}; this needs ${statuses.joinToString(" or ")}")
}

private fun Call.jobView(job: Doc) = store.jobJson(job, userOrNull)

/** Reads the job fields of POST /jobs, PATCH /jobs/{id} and POST /workers/{id}/requests into [job]. */
private fun Call.readJobFields(job: Doc, regionId: String?) {
    val category = need("category")
    val region = regionId ?: fail(400, "REGION_REQUIRED", "Choose your region first")
    if (store.catalog.none { it["regionId"] == region && it["code"] == category && it["enabled"] == true }) fail(400, "CATEGORY_UNKNOWN", "Unknown service $category in $region")
    val min = num("budgetMin") ?: 0.0
    val max = num("budgetMax") ?: min
    if (min < 0 || max < min) fail(400, "VALIDATION_FAILED", "Budget must be positive and budgetMin at most budgetMax")
    job.putAll(doc("regionId" to region, "category" to category, "title" to need("title").take(120), "description" to need("description").take(4000),
        "locationLabel" to need("locationLabel"), "scheduledFor" to str("scheduledFor"), "budgetMin" to min, "budgetMax" to max,
        "latitude" to num("latitude"), "longitude" to num("longitude")))
}

private fun Call.newJob(status: String, requestedWorkerId: String?): Doc {
    val user = marketplaceUser()
    requireRole("CUSTOMER")
    val job = doc("id" to store.newId("job"), "customerId" to user["id"])
    readJobFields(job, user["regionId"] as String?)
    job.putAll(doc("moderationStatus" to "APPROVED", "moderationNotes" to "", "status" to status, "acceptedBidId" to null, "workerId" to null,
        "requestedWorkerId" to requestedWorkerId, "createdAt" to store.now()))
    store.jobs[job["id"] as String] = job
    store.record(user, "job.created", "job", job["id"] as String, doc("status" to status))
    return job
}

/** The signed-in worker's bid on [job], stored. */
private fun Call.newBid(job: Doc, amount: Any?, message: String, status: String): Doc {
    val bid = doc("id" to store.newId("bid"), "jobId" to job["id"], "workerId" to user["id"], "amount" to amount, "message" to message,
        "status" to status, "createdAt" to store.now())
    store.bids[bid["id"] as String] = bid
    return bid
}

private fun Call.systemMessage(job: Doc, text: String) {
    val message = doc("id" to store.newId("msg"), "jobId" to job["id"], "senderId" to user["id"], "kind" to "SYSTEM_EVENT", "body" to text,
        "attachments" to emptyList<Any>(), "createdAt" to store.now())
    store.messages += message
    server.publish("job:${job["id"]}", "message", store.messageJson(message))
}

private fun Call.other(job: Doc): String? = if (job["customerId"] == user["id"]) job["workerId"] as String? ?: job["requestedWorkerId"] as String? else job["customerId"] as String?

private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 6371 * 2 * Math.asin(Math.sqrt(a))
}

/** Sellable workers ranked for [category]/[query] near the given point; each with score and reasons. */
private fun Call.rankWorkers(regionId: String?, category: String?, query: String?, budgetMax: Double?): List<Doc> {
    val lat = q("latitude")?.toDoubleOrNull(); val lng = q("longitude")?.toDoubleOrNull()
    return store.workers.values.filter { store.isSellable(it) && (regionId == null || it["regionId"] == regionId) }.mapNotNull { worker ->
        val view = store.workerJson(worker)
        val text = listOf(view["displayName"], view["headline"], view["bio"], view["categories"]).joinToString(" ").lowercase()
        if (query != null && query.lowercase() !in text) return@mapNotNull null
        if (category != null && category !in (worker["categories"] as List<*>)) return@mapNotNull null
        val reasons = ArrayList<String>()
        var score = 40
        if (category != null) { score += 20; reasons += "Offers $category" }
        (view["rating"] as Double?)?.let { score += (it * 4).toInt(); reasons += "Rated $it" }
        (view["completedJobs"] as Int).takeIf { it > 0 }?.let { score += minOf(it, 10); reasons += "$it jobs completed" }
        if (budgetMax != null && (worker["baseRate"] as Number).toDouble() <= budgetMax) { score += 10; reasons += "Within budget" }
        val wLat = worker["latitude"] as Double?; val wLng = worker["longitude"] as Double?
        if (lat != null && lng != null && wLat != null && wLng != null) {
            val km = distanceKm(lat, lng, wLat, wLng)
            score += maxOf(0, 20 - km.toInt()); reasons += "${Math.round(km * 10) / 10.0} km away"
        }
        doc("targetType" to "WORKER", "targetId" to worker["userId"], "title" to view["displayName"], "detail" to view["headline"],
            "score" to minOf(score, 100), "reasons" to reasons, "worker" to view)
    }.sortedByDescending { it["score"] as Int }
}

private fun Call.rankJobs(worker: Doc, category: String?, limit: Int): List<Doc> {
    val profile = store.workerProfile(worker["id"] as String)
    val categories = (profile["categories"] as List<*>).toSet()
    val lat = q("latitude")?.toDoubleOrNull(); val lng = q("longitude")?.toDoubleOrNull()
    return store.jobs.values.filter { it["status"] == "OPEN" && it["moderationStatus"] == "APPROVED" && it["regionId"] == worker["regionId"] && it["customerId"] != worker["id"] }
        .filter { category == null || it["category"] == category }.map { job ->
            val reasons = ArrayList<String>()
            var score = 40
            if (job["category"] in categories) { score += 30; reasons += "Matches your services" }
            val jLat = job["latitude"] as Double?; val jLng = job["longitude"] as Double?
            if (lat != null && lng != null && jLat != null && jLng != null) distanceKm(lat, lng, jLat, jLng).let { score += maxOf(0, 20 - it.toInt()); reasons += "${Math.round(it * 10) / 10.0} km away" }
            if (store.bids.values.none { it["jobId"] == job["id"] }) { score += 10; reasons += "No quotes yet" }
            doc("targetType" to "JOB", "targetId" to job["id"], "title" to job["title"], "detail" to job["locationLabel"], "score" to minOf(score, 100),
                "reasons" to reasons, "job" to jobView(job))
        }.sortedByDescending { it["score"] as Int }.take(limit)
}

private fun Call.homeRecommendations(): Doc {
    val user = user
    val items = if (user["role"] == "WORKER") rankJobs(user, null, 10) else rankWorkers(user["regionId"] as String?, null, null, null).take(10)
    return doc("surface" to "home", "items" to items)
}

private fun Call.discover(regionId: String?): List<Doc> =
    store.posts.values.filter { it["moderationStatus"] == "APPROVED" && it["archived"] != true && (regionId == null || it["regionId"] == regionId) && it["postType"] in listOf("RECOMMENDATION", "SAFETY_TIP") }
        .map { doc("id" to it["id"], "regionId" to it["regionId"], "title" to it["title"], "body" to it["body"], "imageUrl" to (it["imageUrls"] as List<*>).firstOrNull()) }

private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

fun marketRoutes(server: BackendStandIn) = with(server) {
    // A signed-in admin sees every region, disabled ones included, so that one can be enabled again.
    route("GET", "/regions") { store.regions.values.filter { it["enabled"] == true || userOrNull?.get("role") == "ADMIN" }.map(store::regionJson) }
    route("GET", "/service-catalog") { store.catalogJson(q("regionId") ?: userOrNull?.get("regionId") as String? ?: "ae-dxb", q("locale")) }
    route("GET", "/discover") { discover(q("regionId")) }
    route("GET", "/recommendations/home") { homeRecommendations() }
    route("GET", "/recommendations/jobs") {
        requireRole("WORKER")
        doc("surface" to "jobs", "items" to rankJobs(user, q("category"), q("limit")?.toIntOrNull() ?: 10))
    }
    route("GET", "/recommendations/workers", "/recommendations/customer/workers") {
        val items = rankWorkers(user["regionId"] as String?, q("category"), q("query"), q("budgetMax")?.toDoubleOrNull())
        doc("surface" to "workers", "items" to items.take(q("limit")?.toIntOrNull() ?: 10))
    }
    route("GET", "/me/bootstrap") {
        val user = user
        val regionId = user["regionId"] as String? ?: "ae-dxb"
        val profile = if (user["role"] == "WORKER") store.workerJson(store.workerProfile(user["id"] as String)) else null
        doc("generatedAt" to store.now(), "user" to store.userJson(user), "regions" to store.regions.values.filter { it["enabled"] == true }.map(store::regionJson),
            "jobs" to store.jobs.values.filter { isParticipant(it, user["id"]) }.map(::jobView), "discover" to discover(regionId),
            "workers" to rankWorkers(regionId, null, null, null).map { it["worker"] }, "workerProfile" to profile, "recommendations" to homeRecommendations())
    }

    route("GET", "/workers") {
        store.workers.values.filter { store.isSellable(it) && (q("regionId") == null || it["regionId"] == q("regionId")) }
            .filter { q("category") == null || q("category") in (it["categories"] as List<*>) }.map(store::workerJson)
            .filter { w -> q("query")?.lowercase()?.let { it in listOf(w["displayName"], w["headline"], w["bio"], w["categories"]).joinToString(" ").lowercase() } ?: true }
    }
    route("GET", "/workers/me") { requireRole("WORKER"); store.workerJson(store.workerProfile(user["id"] as String)) }
    route("PUT", "/workers/me") {
        val user = marketplaceUser()
        requireRole("WORKER")
        val profile = store.workerProfile(user["id"] as String)
        listOf("headline", "rateType", "serviceArea", "availability", "bio").forEach { key -> str(key)?.let { profile[key] = it } }
        listOf("categories", "galleryUrls", "languages", "tools").forEach { key -> if (key in body) profile[key] = list(key).map { it.toString() } }
        num("baseRate")?.let { profile["baseRate"] = it }
        num("serviceRadiusKm")?.let { profile["serviceRadiusKm"] = it }
        num("yearsExperience")?.let { profile["yearsExperience"] = it.toInt() }
        if ("latitude" in body) profile["latitude"] = num("latitude")
        if ("longitude" in body) profile["longitude"] = num("longitude")
        if ("photoUrl" in body) profile["photoUrl"] = str("photoUrl")
        bool("active")?.let { profile["active"] = it }
        profile["regionId"] = user["regionId"]
        if (profile["active"] == true && profile["verificationStatus"] in listOf("NOT_STARTED", "REJECTED")) {
            if ((profile["headline"] as String).isBlank() || (profile["categories"] as List<*>).isEmpty()) fail(400, "VALIDATION_FAILED", "Add a headline and at least one service before publishing")
            profile["verificationStatus"] = "PENDING_REVIEW"
            val verification = doc("id" to store.newId("ver"), "workerId" to user["id"], "status" to "PENDING_REVIEW", "evidenceType" to "PROFILE",
                "evidenceRef" to (profile["photoUrl"] ?: profile["headline"]), "adminNotes" to "", "createdAt" to store.now())
            store.verifications[verification["id"] as String] = verification
            store.record(user, "worker.verification_requested", "worker", user["id"] as String)
        }
        store.workerJson(profile)
    }
    route("GET", "/workers/{workerId}/reviews") { store.ratings.filter { it["targetId"] == param("workerId") }.map(store::ratingJson) }
    route("POST", "/workers/{workerId}/requests", "/workers/{workerId}/service-requests") {
        val worker = store.workers[param("workerId")]?.takeIf { store.isSellable(it) } ?: fail(404, "NOT_FOUND", "This worker is not taking requests")
        val job = newJob("REQUESTED", worker["userId"] as String)
        store.notify(worker["userId"] as String, "SERVICE_REQUESTED", "New request", "${user["displayName"]} asked you: ${job["title"]}", job["id"] as String)
        jobView(job)
    }

    route("GET", "/jobs") {
        val user = user
        val mine = store.jobs.values.filter {
            when (user["role"]) {
                "ADMIN" -> true
                "WORKER" -> isParticipant(it, user["id"]) || (it["status"] == "OPEN" && it["moderationStatus"] == "APPROVED" && it["regionId"] == user["regionId"])
                else -> it["customerId"] == user["id"]
            } && (q("regionId") == null || it["regionId"] == q("regionId"))
        }
        mine.reversed().map(::jobView)
    }
    route("POST", "/jobs") {
        val job = newJob("OPEN", null)
        store.workers.values.filter { store.isSellable(it) && it["regionId"] == job["regionId"] && job["category"] in (it["categories"] as List<*>) }
            .forEach { store.notify(it["userId"] as String, "JOB_POSTED", "New job nearby", job["title"] as String, job["id"] as String) }
        jobView(job)
    }
    route("PATCH", "/jobs/{jobId}") {
        marketplaceUser()
        val job = ownJob()
        job.expectStatus("OPEN", "REQUESTED")
        readJobFields(job, job["regionId"] as String)
        val cleared = store.bids.values.filter { it["jobId"] == job["id"] && it["status"] == "PENDING" }
        cleared.forEach { store.bids.remove(it["id"]); store.notify(it["workerId"] as String, "BID_CLEARED", "Job updated", "${job["title"]} changed; send a new quote", job["id"] as String) }
        jobView(job)
    }
    route("POST", "/jobs/{jobId}/withdraw") {
        val job = ownJob()
        job.expectStatus("OPEN", "REQUESTED", "BID_ACCEPTED")
        job["status"] = "CANCELLED"; job["cancelReason"] = str("reason")?.take(500)
        store.bids.values.filter { it["jobId"] == job["id"] && it["status"] == "PENDING" }.forEach { it["status"] = "REJECTED" }
        store.notify(other(job), "JOB_CANCELLED", "Job cancelled", "${job["title"]} was cancelled by the customer", job["id"] as String)
        systemMessage(job, "The customer cancelled this job")
        jobView(job)
    }
    route("POST", "/jobs/{jobId}/reject") {
        val job = job()
        val me = user["id"]
        when {
            job["status"] == "REQUESTED" && job["requestedWorkerId"] == me -> job["status"] = "CANCELLED"
            job["status"] == "BID_ACCEPTED" && job["workerId"] == me -> {
                store.bids[job["acceptedBidId"]]?.put("status", "REJECTED")
                job["status"] = "OPEN"; job["workerId"] = null; job["acceptedBidId"] = null
            }
            else -> fail(409, "INVALID_STATUS", "Only a requested or booked worker can decline this job")
        }
        job["rejectReason"] = str("reason")?.take(500)
        store.notify(job["customerId"] as String, "JOB_REJECTED", "Worker declined", "${user["displayName"]} declined ${job["title"]}", job["id"] as String)
        systemMessage(job, "${user["displayName"]} declined this job")
        jobView(job)
    }
    route("POST", "/me/service-requests/{jobId}/accept") {
        marketplaceUser()
        val job = job()
        if (job["requestedWorkerId"] != user["id"]) fail(403, "FORBIDDEN", "This request was sent to another worker")
        job.expectStatus("REQUESTED")
        val bid = newBid(job, job["budgetMax"], "", "ACCEPTED")
        job["status"] = "BID_ACCEPTED"; job["acceptedBidId"] = bid["id"]; job["workerId"] = user["id"]
        store.notify(job["customerId"] as String, "REQUEST_ACCEPTED", "Booking confirmed", "${user["displayName"]} accepted ${job["title"]}", job["id"] as String)
        systemMessage(job, "${user["displayName"]} accepted the request")
        jobView(job)
    }
    route("POST", "/jobs/{jobId}/arrival-check-ins") {
        val job = assignedJob()
        job.expectStatus("BID_ACCEPTED")
        val at = store.now()
        val event = doc("id" to store.newId("evd"), "jobId" to job["id"], "actorId" to user["id"], "type" to "ARRIVAL_CHECK_IN", "storageKey" to null,
            "mimeType" to null, "note" to "Arrived", "latitude" to num("latitude"), "longitude" to num("longitude"), "locationLabel" to str("locationLabel"), "createdAt" to at)
        store.evidence += event
        job["status"] = "IN_PROGRESS"
        store.notify(job["customerId"] as String, "WORKER_ARRIVED", "Worker arrived", "${user["displayName"]} checked in for ${job["title"]}", job["id"] as String)
        systemMessage(job, "${user["displayName"]} checked in on arrival")
        val summary = listOfNotNull(str("locationLabel"), num("latitude")?.let { "${it},${num("longitude")}" }).joinToString(" ").ifEmpty { "no location shared" }
        jobView(job) + doc("jobId" to job["id"], "workerId" to user["id"], "arrivedAt" to at, "telemetrySummary" to summary, "arrivalId" to event["id"])
    }
    route("POST", "/jobs/{jobId}/complete-by-customer", "/jobs/{jobId}/complete") {
        val job = partyJob()
        if (job["workerId"] == user["id"]) {
            job.expectStatus("IN_PROGRESS")
            job["status"] = "COMPLETION_PENDING"
            store.notify(job["customerId"] as String, "COMPLETION_PENDING", "Work done", "${user["displayName"]} marked ${job["title"]} done; please confirm", job["id"] as String)
            systemMessage(job, "${user["displayName"]} marked the work done")
        } else {
            job.expectStatus("IN_PROGRESS", "COMPLETION_PENDING")
            job["status"] = "COMPLETED"; job["completedAt"] = store.now()
            store.notify(job["workerId"] as String, "JOB_COMPLETED", "Job completed", "${job["title"]} is complete; payment released", job["id"] as String)
            systemMessage(job, "The customer confirmed completion")
        }
        jobView(job)
    }

    route("GET", "/jobs/{jobId}/bids") {
        val job = job()
        store.bids.values.filter { it["jobId"] == job["id"] && (job["customerId"] == user["id"] || role == "ADMIN" || it["workerId"] == user["id"]) }.map(store::bidJson)
    }
    route("POST", "/jobs/{jobId}/bids") {
        val user = marketplaceUser()
        requireRole("WORKER")
        val job = job()
        job.expectStatus("OPEN")
        if (store.bids.values.any { it["jobId"] == job["id"] && it["workerId"] == user["id"] && it["status"] == "PENDING" }) fail(409, "BID_EXISTS", "You already sent a quote for this job")
        val amount = num("amount")?.takeIf { it > 0 } ?: fail(400, "VALIDATION_FAILED", "amount must be above 0")
        val bid = newBid(job, amount, str("message") ?: "", "PENDING")
        store.notify(job["customerId"] as String, "BID_RECEIVED", "New quote", "${user["displayName"]} quoted $amount for ${job["title"]}", job["id"] as String)
        store.bidJson(bid)
    }
    route("POST", "/jobs/{jobId}/bids/{bidId}/accept") {
        val job = ownJob()
        job.expectStatus("OPEN")
        val bid = store.bids[param("bidId")]?.takeIf { it["jobId"] == job["id"] && it["status"] == "PENDING" } ?: fail(404, "NOT_FOUND", "Quote not found")
        store.bids.values.filter { it["jobId"] == job["id"] && it["status"] == "PENDING" }.forEach { it["status"] = "REJECTED" }
        bid["status"] = "ACCEPTED"
        job["status"] = "BID_ACCEPTED"; job["acceptedBidId"] = bid["id"]; job["workerId"] = bid["workerId"]
        store.notify(bid["workerId"] as String, "BID_ACCEPTED", "Quote accepted", "Your quote for ${job["title"]} was accepted", job["id"] as String)
        systemMessage(job, "Quote accepted and booking confirmed")
        jobView(job)
    }
    route("GET", "/bids/mine") { store.bids.values.filter { it["workerId"] == user["id"] }.reversed().map(store::bidJson) }

    route("GET", "/conversations/{jobId}/messages", "/jobs/{jobId}/messages") { val job = job(); store.messages.filter { it["jobId"] == job["id"] }.map(store::messageJson) }
    route("POST", "/conversations/{jobId}/messages", "/jobs/{jobId}/messages") {
        val job = job()
        if (!isParticipant(job, user["id"]) && role != "ADMIN") fail(403, "FORBIDDEN", "Only the people on this job can chat")
        val attachments = list("attachments").map { @Suppress("UNCHECKED_CAST") (it as Map<String, Any?>) }.map { a ->
            val key = a["storageKey"]?.toString()
            if (key != null && store.media[key]?.get("bytes") == null) fail(400, "MEDIA_NOT_UPLOADED", "Attachment $key was not uploaded")
            doc("type" to (a["type"] ?: fail(400, "VALIDATION_FAILED", "attachment type is required")), "storageKey" to key, "mimeType" to a["mimeType"],
                "sizeBytes" to a["sizeBytes"], "latitude" to a["latitude"], "longitude" to a["longitude"], "label" to a["label"])
        }
        val text = str("body") ?: ""
        if (text.isBlank() && attachments.isEmpty()) fail(400, "VALIDATION_FAILED", "Message is empty")
        val message = doc("id" to store.newId("msg"), "jobId" to job["id"], "senderId" to user["id"], "kind" to "TEXT", "body" to text,
            "attachments" to attachments, "createdAt" to store.now())
        store.messages += message
        val view = store.messageJson(message)
        server.publish("job:${job["id"]}", "message", view)
        store.notify(other(job), "MESSAGE", "Message from ${user["displayName"]}", text.ifBlank { "Sent an attachment" }.take(140), job["id"] as String)
        view
    }
    route("GET", "/jobs/{jobId}/messages/stream", "/conversations/{jobId}/messages/stream", stream = true) {
        val job = synchronized(store) { job() }
        sse("job:${job["id"]}") { sseEvent("snapshot", store.messages.filter { it["jobId"] == job["id"] }.map(store::messageJson)) }
    }

    route("GET", "/jobs/{jobId}/scope-changes") { val job = job(); store.scopeChanges.values.filter { it["jobId"] == job["id"] }.map(store::scopeJson) }
    route("POST", "/jobs/{jobId}/scope-changes") {
        val job = partyJob()
        job.expectStatus("BID_ACCEPTED", "IN_PROGRESS")
        val change = doc("id" to store.newId("scp"), "jobId" to job["id"], "requestedById" to user["id"], "title" to need("title"), "description" to (str("description") ?: ""),
            "amountDelta" to (num("amountDelta") ?: 0.0), "status" to "PENDING", "createdAt" to store.now())
        store.scopeChanges[change["id"] as String] = change
        store.notify(other(job), "SCOPE_CHANGE", "Change requested", change["title"] as String, job["id"] as String)
        systemMessage(job, "${user["displayName"]} proposed a change: ${change["title"]}")
        store.scopeJson(change)
    }
    val reviewScopeChange: Call.() -> Any? = {
        val job = partyJob()
        val change = store.scopeChanges[param("changeId")]?.takeIf { it["jobId"] == job["id"] } ?: fail(404, "NOT_FOUND", "Change not found")
        if (change["status"] != "PENDING") fail(409, "INVALID_STATUS", "This change was already reviewed")
        if (change["requestedById"] == user["id"]) fail(403, "FORBIDDEN", "The other party reviews a change")
        val approve = bool("approve") == true
        change["status"] = if (approve) "APPROVED" else "REJECTED"
        if (approve) store.bids[job["acceptedBidId"]]?.let { it["amount"] = (it["amount"] as Number).toDouble() + (change["amountDelta"] as Number).toDouble() }
        store.notify(change["requestedById"] as String, "SCOPE_CHANGE_REVIEWED", "Change ${change["status"].toString().lowercase()}", change["title"] as String, job["id"] as String)
        store.scopeJson(change)
    }
    route("POST", "/jobs/{jobId}/scope-changes/{changeId}/review", handler = reviewScopeChange)
    route("PATCH", "/jobs/{jobId}/scope-changes/{changeId}", handler = reviewScopeChange)

    route("GET", "/jobs/{jobId}/evidence") { val job = job(); store.evidence.filter { it["jobId"] == job["id"] }.map(store::evidenceJson) }
    route("POST", "/jobs/{jobId}/evidence") {
        val job = partyJob()
        val key = str("storageKey")
        val item = key?.let { store.media[it] }
        if (key != null && item?.get("bytes") == null) fail(400, "MEDIA_NOT_UPLOADED", "Upload the file before adding it as evidence")
        val event = doc("id" to store.newId("evd"), "jobId" to job["id"], "actorId" to user["id"], "type" to need("type"), "storageKey" to key,
            "mimeType" to item?.get("mimeType"), "note" to (str("note") ?: ""), "latitude" to num("latitude"), "longitude" to num("longitude"),
            "locationLabel" to str("locationLabel"), "createdAt" to store.now())
        store.evidence += event
        store.evidenceJson(event)
    }
    route("POST", "/jobs/{jobId}/disputes") {
        val job = partyJob()
        job.expectStatus("BID_ACCEPTED", "IN_PROGRESS", "COMPLETION_PENDING", "COMPLETED")
        val dispute = doc("id" to store.newId("dsp"), "jobId" to job["id"], "raisedById" to user["id"], "reason" to need("reason"), "status" to "OPEN",
            "adminNotes" to "", "previousStatus" to job["status"], "createdAt" to store.now())
        store.disputes[dispute["id"] as String] = dispute
        job["status"] = "DISPUTED"
        store.notify(other(job), "DISPUTE_OPENED", "Dispute opened", "${user["displayName"]} opened a dispute on ${job["title"]}", job["id"] as String)
        store.record(user, "dispute.opened", "job", job["id"] as String, doc("disputeId" to dispute["id"]))
        store.disputeJson(dispute)
    }
    route("POST", "/jobs/{jobId}/ratings") {
        val job = partyJob()
        job.expectStatus("COMPLETED")
        if (store.ratings.any { it["jobId"] == job["id"] && it["reviewerId"] == user["id"] }) fail(409, "ALREADY_RATED", "You already rated this job")
        val score = num("score")?.toInt()?.takeIf { it in 1..5 } ?: fail(400, "VALIDATION_FAILED", "score must be 1 to 5")
        val rating = doc("id" to store.newId("rat"), "jobId" to job["id"], "reviewerId" to user["id"], "targetId" to other(job), "score" to score,
            "comment" to (str("comment") ?: ""), "mediaStorageKeys" to list("mediaStorageKeys").map { it.toString() }, "createdAt" to store.now())
        store.ratings += rating
        store.notify(rating["targetId"] as String?, "RATED", "New review", "${user["displayName"]} rated you $score/5", job["id"] as String)
        store.ratingJson(rating)
    }
    route("GET", "/users/{userId}/ratings") {
        val id = param("userId")
        store.ratings.filter { it["targetId"] == id || it["jobId"] == id }.map(store::ratingJson)
    }
    route("GET", "/jobs/{jobId}/ratings") { val job = job(); store.ratings.filter { it["jobId"] == job["id"] }.map(store::ratingJson) }

    route("POST", "/media/upload-requests") {
        val user = user
        val purpose = need("purpose").uppercase()
        val mime = need("mimeType")
        if ((num("sizeBytes") ?: 0.0) > 20_000_000) fail(413, "MEDIA_TOO_LARGE", "Files are limited to 20 MB")
        str("jobId")?.let { job(it) }
        val extension = mime.substringAfter('/').substringBefore(';').replace("jpeg", "jpg")
        val key = "media/${purpose.lowercase()}/${store.secret()}.$extension"
        val uploadId = store.secret()
        val item = doc("id" to store.newId("med"), "storageKey" to key, "purpose" to purpose, "mimeType" to mime, "ownerId" to user["id"], "jobId" to str("jobId"),
            "originalFileName" to str("originalFileName"), "bytes" to null, "uploadExpiresAt" to Instant.now().plusSeconds(900).toString())
        store.media[key] = item
        store.uploads[uploadId] = key
        doc("jobMediaId" to item["id"], "storageKey" to key, "uploadUrl" to "${server.baseUrl}/media/uploads/$uploadId", "uploadExpiresAt" to item["uploadExpiresAt"],
            "noPublicRead" to (purpose != "PROFILE_PHOTO"), "asset" to store.mediaJson(item), "maxSizeBytes" to 20_000_000)
    }
    route("PUT", "/media/uploads/{uploadId}") {
        val item = store.uploads[param("uploadId")]?.let { store.media[it] } ?: fail(404, "NOT_FOUND", "Unknown upload")
        if (item["ownerId"] != user["id"]) fail(403, "FORBIDDEN", "This upload belongs to another account")
        if (Instant.parse(item["uploadExpiresAt"] as String).isBefore(Instant.now())) fail(410, "UPLOAD_EXPIRED", "The upload URL has expired")
        if (bytes.isEmpty()) fail(400, "VALIDATION_FAILED", "Empty upload")
        item["bytes"] = bytes
        exchange.requestHeaders.getFirst("Content-Type")?.let { item["mimeType"] = it }
        store.uploads.remove(param("uploadId"))
        store.mediaJson(item)
    }
    route("GET", "/media/files") {
        user
        val item = store.media[q("storageKey") ?: ""]?.takeIf { it["bytes"] != null } ?: fail(404, "NOT_FOUND", "No such file")
        Raw(200, item["mimeType"] as String, item["bytes"] as ByteArray)
    }
    route("GET", "/media/public/profile") {
        val key = q("storageKey") ?: ""
        val public = store.users.values.any { it["avatarUrl"] == key } || store.workers.values.any { it["photoUrl"] == key || key in (it["galleryUrls"] as List<*>) }
        val item = store.media[key]?.takeIf { it["bytes"] != null && (public || it["purpose"] == "PROFILE_PHOTO") } ?: fail(404, "NOT_FOUND", "No such public file")
        Raw(200, item["mimeType"] as String, item["bytes"] as ByteArray)
    }

    route("GET", "/notifications") { store.notifications.values.filter { it["userId"] == user["id"] }.reversed() }
    val readNotification: Call.() -> Any? = {
        val item = store.notifications[param("id")]?.takeIf { it["userId"] == user["id"] } ?: fail(404, "NOT_FOUND", "No such notification")
        if (item["readAt"] == null) item["readAt"] = store.now()
        item
    }
    route("POST", "/notifications/{id}/read", handler = readNotification)
    route("PATCH", "/me/notifications/{id}/read", handler = readNotification)
    val readAllNotifications: Call.() -> Any? = {
        val at = store.now()
        val unread = store.notifications.values.filter { it["userId"] == user["id"] && it["readAt"] == null }
        unread.forEach { it["readAt"] = at }
        doc("readAt" to at, "updated" to unread.size)
    }
    route("POST", "/notifications/read-all", handler = readAllNotifications)
    route("PATCH", "/me/notifications/read-all", handler = readAllNotifications)
    route("GET", "/notifications/stream", stream = true) {
        val userId = synchronized(store) { user["id"] }
        sse("user:$userId") { sseEvent("snapshot", store.notifications.values.filter { it["userId"] == userId }.reversed()) }
    }
    route("POST", "/push-tokens", "/me/push-tokens") {
        val hash = sha256(need("token"))
        val token = doc("tokenHash" to hash, "userId" to user["id"], "platform" to need("platform"), "provider" to (str("provider") ?: "FCM"),
            "deviceLabel" to str("deviceLabel"), "active" to true, "updatedAt" to store.now())
        store.pushTokens[hash] = token
        token.filterKeys { it != "userId" }
    }
}

/*
 * Drives the app's admin console end to end under Robolectric. Each test starts a local backend
 * for the app, installs the test key store and seeds people, jobs and posts through direct backend
 * clients. It then launches the app with Device, signs the seeded admin in by phone code and taps
 * through one admin tab. Results are checked both on screen and by reading the backend back
 * through the admin client. The last tests call the mapping, moderation and search helpers
 * directly, without the UI.
 */
package com.elveno.app

import backend.BackendStandIn
import backend.Store
import device.Device
import functions.EventListener
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The admin's trust console, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private lateinit var server: BackendStandIn
    /**
     * Counter for seeded phone numbers. The first person gets +971500000060 and the next
     * +971500000061, so numbers never repeat within a test.
     */
    private var phones = 60

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A person signed in with a phone code who has accepted the policies: their client. */
    private fun person(name: String, role: String) = server.client(server.signIn("+9715000000${phones++}", name, role))

    /** The seeded admin, who has accepted the policies: the admin's client. */
    private fun admin(): NeighborsBackend = server.adminClient()

    /** Launches the app on a fresh device, signs the seeded admin in by phone code and runs [block] on the dashboard. */
    private fun <T> asAdmin(block: Device.() -> T): T = Device.launch {
        signInByPhone(Store.ADMIN_PHONE)
        // Waits for the dashboard heading and then for the UI to settle, so that block's first
        // taps land on a stable dashboard.
        waitFor("Priority queue")
        steady()
        block()
    }

    /**
     * Blocks until the backend returns the created job, so its id is ready for the lookups and
     * checks that follow.
     */
    private fun NeighborsBackend.postJob(title: String) = runBlocking {
        createJob("plumbing", title, "The tap drips all night.", "Dubai Marina", null, null, null, 100.0, 200.0)
    }

    /**
     * Publishing a profile puts the worker into the admin's verification queue, which the "1 to
     * verify" and single() checks rely on.
     */
    private fun NeighborsBackend.publishWorkerProfile() = runBlocking {
        updateWorkerProfile("Plumber", listOf("plumbing"), "HOURLY", 80.0, "Dubai Marina", null, null, 10.0, "Weekdays", "Ten years of pipes",
            null, emptyList(), listOf("English"), emptyList(), 10, true)
    }

    @Test
    fun overviewShowsLiveCountersAndOpensTheQueue() {
        person("Omar", "WORKER").publishWorkerProfile()
        admin()
        asAdmin {
            waitFor("Omar")
            // "Home" must be absent, because the admin's bottom bar shows Admin, Inbox and Me in
            // place of the regular tabs.
            assertTrue(texts().containsAll(listOf("Live", "1 to verify", "1 waiting", "Admin", "Inbox", "Me")) && "Home" !in texts())
            tap("Omar")
            waitFor("Approve")
            assertTrue("Verify" in texts() && "Omar" in texts())
            // Coming back to the Admin tab reloads the queues.
            person("Sara", "WORKER").publishWorkerProfile()
            tap("Inbox")
            tap("Admin")
            waitFor("Priority queue")
            // Sara published after the first load, so only the reload moves the counter from 1 to
            // 2.
            waitFor("2 to verify")
        }
        // A relaunch restores the stored admin session into the same frame.
        Device.launch { waitFor("Priority queue") }
    }

    @Test
    fun jobsAreRejectedSentBackToReviewAndApproved() {
        val job = person("Amal", "CUSTOMER").postJob("Fix the kitchen tap")
        val admin = admin()
        // Reads the moderation status from the backend rather than the screen. single fails if the
        // job is missing or listed twice.
        fun status() = runBlocking { admin.adminJobs("", null, 10).single { it.id == job.id }.moderationStatus }
        asAdmin {
            tap("Jobs")
            waitFor("Fix the kitchen tap")
            // Reject, Needs review and Approve send REJECTED, PENDING and APPROVED in that order.
            // Each label is awaited on screen before the backend is read.
            tap("Reject")
            waitFor("REJECTED")
            assertEquals("REJECTED", status())
            tap("Needs review")
            waitFor("PENDING")
            assertEquals("PENDING", status())
            tap("Approve")
            waitFor("APPROVED")
            assertEquals("APPROVED", status())
        }
    }

    @Test
    fun disputeShowsItsEvidenceAndIsResolved() {
        val customer = person("Amal", "CUSTOMER")
        val worker = person("Omar", "WORKER")
        val job = customer.postJob("Fix the kitchen tap")
        // Seeds a full dispute: a bid is accepted, three JPEG bytes are uploaded to the returned
        // URL and attached as photo evidence, and then the dispute is opened. The declared size 3
        // matches the three bytes sent.
        runBlocking {
            val bid = worker.createBid(job.id, 150.0, "Today")
            customer.acceptBid(job.id, bid.id)
            val upload = customer.createMediaUpload("JOB_EVIDENCE", "image/jpeg", "leak.jpg", 3, job.id)
            customer.uploadBytes(upload.uploadUrl, byteArrayOf(1, 2, 3), "image/jpeg")
            customer.createEvidence(job.id, "PHOTO", upload.storageKey, "Water still leaking")
            customer.dispute(job.id, "The leak came back")
        }
        val admin = admin()
        asAdmin {
            tap("Disputes")
            waitFor("The leak came back")
            waitFor("Water still leaking")
            // Request info first moves the dispute to NEEDS INFO, and Refund then resolves it; the
            // job itself ends REFUNDED, as read back below.
            tap("Request info")
            waitFor("NEEDS INFO")
            tap("Refund")
            waitFor("RESOLVED REFUNDED")
        }
        assertEquals("REFUNDED", runBlocking { admin.adminJobs("", null, 10).single { it.id == job.id }.jobStatus })
    }

    @Test
    fun workerVerificationIsApproved() {
        val worker = person("Omar", "WORKER")
        worker.publishWorkerProfile()
        val admin = admin()
        asAdmin {
            tap("Verify")
            waitFor("Omar")
            tap("Approve")
            waitFor("Approved")
        }
        // single() also checks that the published profile produced exactly one verification
        // request.
        assertEquals("APPROVED", runBlocking { admin.adminVerifications().single().status })
    }

    @Test
    fun userIsFoundRestrictedAndRestored() {
        val customer = person("Amal", "CUSTOMER")
        person("Bilal", "CUSTOMER")
        val admin = admin()
        // single fails unless exactly one user comes back for "Amal".
        fun status() = runBlocking { admin.adminUsers("Amal", 10).single().accountStatus }
        asAdmin {
            tap("Users")
            waitFor("Bilal")
            type("Search user or phone", "Amal")
            // Waiting until Bilal is gone leaves Amal as the only listed user, so the Restrict tap
            // can only hit her account.
            waitUntil { "Bilal" !in texts() }
            tap("Restrict account")
            waitFor("Restore account")
            assertEquals("RESTRICTED", status())
            tap("Restore account")
            waitFor("Restrict account")
            assertEquals("ACTIVE", status())
        }
        // The test fails here if posting as Amal throws after the restore.
        customer.postJob("Allowed again")
    }

    @Test
    fun regionIsDisabledThenEnabledAgainWithItsCurrency() {
        val customer = person("Amal", "CUSTOMER")
        admin()
        asAdmin {
            tap("Regions")
            waitFor("ae-dxb")
            tap("Cancel")
            waitFor("Region saved")
        }
        // The disabled region no longer appears in the regions a customer sees, while the
        // relaunched admin list below still shows it.
        assertTrue(runBlocking { customer.regions() }.none { it.id == "ae-dxb" })
        // After a relaunch the disabled region is still on the admin's list, first as before.
        Device.launch {
            tap("Regions")
            waitUntil { "ae-dxb" in texts() }
            // The field is cleared first so that the new value replaces the old one. The lowercase
            // "usd" comes back as "USD" in the check below.
            clear("Currency")
            type("Currency", "usd")
            tap("Save enabled")
            waitFor("Region saved")
        }
        assertEquals("USD", runBlocking { customer.regions() }.single { it.id == "ae-dxb" }.currency)
    }

    @Test
    fun catalogCategoryIsAdded() {
        val admin = admin()
        // Seeds pool-care in Abu Dhabi through the backend, so the catalog screen has an existing
        // entry before a category is added in the UI.
        runBlocking { admin.adminUpsertCatalogItem("ae-auh", "pool-care", null, "Pool care", "general") }
        asAdmin {
            tap("Catalog")
            waitFor("Regional service catalog")
            // The region chip shows the name and currency, and tapping it loads that region's
            // catalog.
            tap("Abu Dhabi AED")
            waitFor("Pool care")
            type("New category name", "Garden care")
            tap("Add category")
            waitFor("Regional service catalog updated")
            waitFor("Garden care")
        }
        assertTrue(runBlocking { admin.serviceCatalog("ae-auh", null).categories.any { it.label == "Garden care" } })
    }

    @Test
    fun reportedCommunityPostIsModerated() {
        val admin = admin()
        val author = person("Huda", "CUSTOMER")
        val post = runBlocking { createCommunityPost(author, "REQUEST", null, "Who fixes old AC units?", "Mine rattles at night") }
        // A second customer's report puts the post in the admin's community queue. Approving it
        // empties the queue, and the backend list no longer holds the post.
        runBlocking { reportCommunityPost(person("Karim", "CUSTOMER"), post.id, "Off topic") }
        asAdmin {
            tap("Community")
            waitFor("Who fixes old AC units?")
            tap("Approve")
            waitFor("Community queue is clear.")
        }
        assertTrue(runBlocking { admin.adminCommunity() }.none { it.post.id == post.id })
    }

    @Test
    fun auditLogShowsTheBackendEntries() {
        val job = person("Amal", "CUSTOMER").postJob("Fix the kitchen tap")
        val admin = admin()
        // Moderating through the API writes the audit entry that the screen should list.
        runBlocking { admin.reviewAdminJob(job.id, "REJECTED", null) }
        asAdmin {
            tap("Audit")
            waitFor("job moderated")
            // Entries start with the actor name, a dash and the subject type, as in "Neighbors
            // Admin - job:".
            assertTrue(texts().any { it.startsWith("Neighbors Admin - job:") })
        }
    }

    // Rules the jobs rest on.

    @Test
    fun priorityQueueListsDisputesThenVerificationsThenJobsAtMostThreeEach() {
        val customer = person("Amal", "CUSTOMER")
        val worker = person("Omar", "WORKER")
        val job = customer.postJob("Fix the kitchen tap")
        // Accepting Omar's bid and then disputing the job queues one dispute, which is shown as
        // "Amal - OPEN".
        runBlocking { customer.acceptBid(job.id, worker.createBid(job.id, 150.0, "Today").id); customer.dispute(job.id, "The leak came back") }
        // Four workers publish profiles but only three may appear, so one is expected to be left
        // out.
        val workers = listOf("Sara", "Huda", "Ali", "Zaid").onEach { person(it, "WORKER").publishWorkerProfile() }
        val fence = customer.postJob("Paint the fence")
        // Moving the fence job back to PENDING makes it the queued job.
        runBlocking { admin().reviewAdminJob(fence.id, "PENDING", null) }
        asAdmin {
            waitFor("Paint the fence")
            val shown = texts()
            val verifying = workers.filter { it in shown }
            assertEquals(3, verifying.size)
            // The order of texts() is treated as screen order. Amal's dispute must sit above every
            // shown worker, and every worker must sit above the fence job.
            assertTrue(shown.indexOf("Amal - OPEN") < verifying.minOf { shown.indexOf(it) })
            assertTrue(verifying.maxOf { shown.indexOf(it) } < shown.indexOf("Paint the fence"))
        }
    }


    @Test
    fun verificationStatusWordsMapToTheLocalStatus() {
        assertEquals(VerificationStatus.Approved, verificationStatusOf("APPROVED"))
        assertEquals(VerificationStatus.Rejected, verificationStatusOf("rejected"))
        assertEquals(VerificationStatus.Pending, verificationStatusOf("PENDING_REVIEW"))
        // The numeric id is the hashCode of the backend id. The PROFILE kind with the title
        // Plumber becomes "Profile: Plumber", and PENDING_REVIEW becomes Pending.
        val request = BackendAdminVerification("ver_1", "usr_2", "Omar", "PENDING_REVIEW", "PROFILE", "Plumber", "", null).toVerificationRequest()
        assertEquals(VerificationRequest("ver_1".hashCode(), "ver_1", "Omar", "Profile: Plumber", VerificationStatus.Pending), request)
    }

    @Test
    fun moderationActionsSendTheBackendStatusWords() {
        val sent = mutableListOf<Any?>()
        // Only the second callback argument, the status word, is recorded.
        val listener = EventListener { _, status -> sent += status }
        val job = BackendAdminJob("job_1", "usr_1", "Amal", "+971", null, "ae-dxb", "plumbing", "Tap", "", "", "1", "2", "OPEN", "APPROVED", "", null, null)
        (0..2).forEach { AdminJobSupplier(listener, job, it).invoke() }
        val dispute = BackendAdminDispute("dsp_1", "job_1", "Tap", "plumbing", "Amal", "Amal", "Leak", "OPEN", "", null)
        (0..2).forEach { AdminDisputeSupplier(listener, dispute, it).invoke() }
        // Indexes 0, 1 and 2 select approve, reject and pending for a job, and release, refund and
        // needs-info for a dispute, one call each in order.
        assertEquals(listOf("APPROVED", "REJECTED", "PENDING", "RESOLVED_RELEASED", "RESOLVED_REFUNDED", "NEEDS_INFO"), sent)
    }

    @Test
    fun userSearchMatchesNameOrPhone() {
        val users = listOf(
            BackendAdminUser("1", "Amal Haddad", "+971500000042", "CUSTOMER", "ae-dxb", "ACTIVE", "", 0, null),
            BackendAdminUser("2", "Omar", null, "WORKER", null, "ACTIVE", "", 0, null),
        )
        // The query is trimmed and matched case-insensitively, so " amal " finds "Amal Haddad".
        assertEquals(listOf("1"), visibleAdminUsers(users, " amal ").map { it.id })
        // Phone digits match as well. Omar has no phone, so "0042" leaves him out.
        assertEquals(listOf("1"), visibleAdminUsers(users, "0042").map { it.id })
        // An empty query keeps every user.
        assertEquals(2, visibleAdminUsers(users, "").size)
    }

    @Test
    fun auditAndVerificationsParseFromTheBackend() {
        person("Omar", "WORKER").publishWorkerProfile()
        val admin = server.adminClient()
        val verification = runBlocking { admin.adminVerifications().single() }
        assertEquals("Omar" to "PENDING_REVIEW", verification.workerName to verification.status)
        // Passing true approves the request. The first audit entry then names the admin as actor,
        // the review action and the worker subject.
        runBlocking { admin.reviewVerification(verification.id, true, null) }
        val audit = runBlocking { admin.adminAudit(5).first() }
        assertEquals(listOf("Neighbors Admin", "worker.verification_reviewed", "worker"), listOf(audit.actorName, audit.action, audit.subjectType))
    }
}

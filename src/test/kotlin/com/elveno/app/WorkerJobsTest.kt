/*
 * Each device test stores a worker's session, creates customers, jobs, bids and approvals through
 * backend clients, then drives the worker screens and checks the backend afterwards. Most of these
 * tests call storedWorker, which stores Omar's session and returns his client. booking and
 * directRequest build a booked or requested job on top of that. Device.launch may run several
 * times in one test, and storeOnDevice between launches changes who is signed in. The tests
 * without a device call applyJobFilters, replaceBid and weeklyAvailability directly with worked
 * inputs.
 */
package com.elveno.app

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import backend.BackendStandIn
import device.Device
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.location.Address
import android.location.Location
import android.location.LocationManager
import java.io.File
import java.util.Locale
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** Worker jobs (jobs.md 37–49): a worker signed in on the device, customers and their jobs made through the client. */
@RunWith(RobolectricTestRunner::class)
class WorkerJobsTest {
    /**
     * A new backend is started for each test and stopped after it, so phone numbers can repeat
     * across tests.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * This sign-in is not stored on the device. It returns a client for a second account, usually
     * the customer.
     */
    private fun signIn(phone: String, name: String, role: String?): NeighborsBackend = server.client(server.signIn(phone, name, role))

    /** A worker who has onboarded and accepted the policies, stored on the device as the app stores a session. */
    private fun storedWorker(): NeighborsBackend = server.signIn("+971500000077", "Omar", "WORKER").let { storeOnDevice(it); server.client(it) }

    /**
     * Every job posted here is open in Dubai Marina at 25.08, 55.14, budgeted 100 to 200, with no
     * schedule.
     */
    private fun NeighborsBackend.post(title: String, category: String): BackendJob = runBlocking {
        createJob(category, title, "Needs a visit this week", "Dubai Marina", 25.08, 55.14, null, 100.0, 200.0)
    }

    @Test
    fun workerHomeShowsBestNearbyJobsRouteAndFigures() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        customer.post("Fix leaking kitchen tap", "plumbing")
        storedWorker()
        Device.launch {
            waitFor("You are ready for work")
            waitFor("Fix leaking kitchen tap")
            assertTrue("Best nearby jobs" in texts())
            // The one posted job is the only job available nearby.
            assertTrue("1 available" in texts())
            assertTrue("Today route" in texts())
            tap("Find jobs")
            waitFor("Find work")
        }
    }

    @Test
    fun findWorkSearchesAndFiltersOpenJobs() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        customer.post("Fix leaking kitchen tap", "plumbing")
        customer.post("Paint the balcony wall", "home-cleaning")
        storedWorker()
        Device.launch {
            waitFor("Inbox")
            tap("Jobs")
            waitFor("Find work")
            waitFor("Paint the balcony wall")
            assertTrue("Fix leaking kitchen tap" in texts())
            type("Search jobs, areas, categories", "balcony")
            // The search filters as the user types, so the check runs right after typing without
            // waiting.
            assertTrue("Paint the balcony wall" in texts())
            assertFalse("Fix leaking kitchen tap" in texts())
            tap("Done")
            // "Done" switches to finished jobs. None of the posted jobs is finished, so the search
            // shows none.
            waitFor("No matching jobs")
        }
    }

    @Test
    fun applyJobFiltersMatchesTextAndStatusGroup() {
        fun job(id: Int, title: String, status: JobStatus) = LocalJob(id, title, "plumbing", "", "Marina", budget = "AED 100", schedule = "", customerName = "Amal", status = status)
        val jobs = listOf(job(1, "Fix tap", JobStatus.Open), job(2, "Paint wall", JobStatus.InProgress), job(3, "Fix door", JobStatus.Completed))
        // The query is trimmed and matched without case against the title: " fix " keeps 1 and 3.
        assertEquals(listOf(1, 3), applyJobFilters(jobs, " fix ", "All").map { it.id })
        // Matching also covers the area, so "marina" keeps all three.
        assertEquals(listOf(1, 2, 3), applyJobFilters(jobs, "marina", "All").map { it.id })
        // Active keeps only InProgress and drops Open, and Done keeps only Completed, while the
        // text filter still applies.
        assertEquals(listOf(2), applyJobFilters(jobs, "", "Active").map { it.id })
        assertEquals(listOf(3), applyJobFilters(jobs, "fix", "Done").map { it.id })
    }

    @Test
    fun replaceBidPutsTheServersCopyFirstAndOnce() {
        val bids = mutableStateListOf(LocalBid(1, 7, workerName = "Omar", amount = "AED 90", message = "", status = BidStatus.Pending, remoteId = "bid_1"))
        val user = mutableStateOf(LocalUser("Omar", "", UserRole.Worker, "Dubai"))
        // bid_2 is new, so it is added ahead of bid_1.
        replaceBid(bids, user, BackendBid("bid_2", "job_1", "u1", "Omar", "120", "Tomorrow", "PENDING"))
        // bid_1 comes back from the server, replaces the local copy and moves to the front. "95"
        // is shown as "AED 95".
        replaceBid(bids, user, BackendBid("bid_1", "job_0", "u1", "Omar", "95", "", "ACCEPTED"))
        assertEquals(listOf("bid_1", "bid_2"), bids.map { it.remoteId })
        assertEquals("AED 95", bids[0].amount)
        assertEquals(BidStatus.Accepted, bids[0].status)
    }

    /** The worker opens [title] from the Jobs tab. */
    private fun Device.openWorkerJob(title: String) {
        // The worker's Jobs tab lists open jobs with "View job", unlike the customer's "Open job".
        waitFor("Inbox"); tap("Jobs")
        waitFor(title); tap("View job")
    }

    @Test
    fun bidIsSentAndNoSecondIsOffered() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        storedWorker()
        Device.launch {
            openWorkerJob("Fix leaking kitchen tap")
            type("Your amount", "150")
            type("Short message, availability, materials, or questions", "Can come today")
            tap("Submit bid")
            // This worker signed in by phone, so the bid goes through without asking for phone
            // verification.
            waitFor("Bid sent to backend")
            // The worker's quote shows on the job and the form for another is gone.
            waitFor("Can come today")
            // Once a bid has been sent, the form for a second one is not offered.
            assertFalse("Submit bid" in texts())
            assertFalse("Verify phone" in texts())
        }
        val bid = runBlocking { customer.bids(posted.id) }.single()
        assertEquals("Can come today", bid.message)
        assertEquals(150.0, bid.amount.toDouble(), 0.0)
    }

    @Test
    fun bidFromAnUnverifiedPhoneOpensThePhoneVerification() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        // A Google sign-in leaves the worker without a verified phone, which is what the bid is
        // refused for.
        storeOnDevice(server.signInWithGoogle("g-9", "sami@example.com", "Sami", "WORKER"))
        Device.launch {
            openWorkerJob("Fix leaking kitchen tap")
            type("Your amount", "150")
            tap("Submit bid")
            waitFor("Verify phone")
            assertTrue("Phone number" in texts())
            // The form stays, so the bid can be submitted again after verification, and the
            // backend holds no bid.
            assertTrue("Submit bid" in texts())
        }
        assertTrue(runBlocking { customer.bids(posted.id) }.isEmpty())
    }

    /** The stored worker, approved and taking requests, and the customer's direct request to him for [schedule]. */
    private fun directRequest(customerSession: BackendSession, schedule: String?): BackendJob = runBlocking {
        val worker = storedWorker()
        // The profile takes plumbing at a fixed 100 in Dubai Marina. The admin's approval of its
        // single pending verification is what lets the customer request this worker directly.
        worker.updateWorkerProfile("Plumber", listOf("plumbing"), "FIXED", 100.0, "Dubai Marina", null, null, 10.0, "Weekdays", "", null, emptyList(), emptyList(), emptyList(), 3, true)
        val admin = server.adminClient("Admin")
        admin.reviewVerification(admin.adminVerifications().single().id, true, null)
        // The request's budget is 100 to 150, and the accepted quote is expected to show AED 150.
        server.client(customerSession).requestWorkerService(worker.me().id, "plumbing", "Fix tap", "Drips", "Dubai Marina", null, null, schedule, 100.0, 150.0)
    }

    @Test
    fun workerAcceptsADirectRequest() {
        val customerSession = server.signIn("+971500000042", "Amal", "CUSTOMER")
        val customer = server.client(customerSession)
        // A direct request starts as REQUESTED and becomes BID_ACCEPTED once the worker accepts
        // it.
        assertEquals("REQUESTED", directRequest(customerSession, null).status)
        Device.launch {
            openWorkerJob("Fix tap")
            tap("Accept request")
            waitFor("Request accepted; customer notified")
            // Booked, and no action is running: the booking's decline is offered.
            waitFor("Decline booking")
            // "BidAccepted" is the job status as the worker's screen shows it.
            waitFor("BidAccepted")
        }
        assertEquals("BID_ACCEPTED", runBlocking { customer.jobs(null) }.single().status)
    }

    @Test
    fun anAcceptedDirectRequestShowsItsWorkerToTheCustomerAndOnHisCalendar() {
        val customerSession = server.signIn("+971500000042", "Amal", "CUSTOMER")
        directRequest(customerSession, "2027-03-14T10:00")
        Device.launch {
            openWorkerJob("Fix tap"); tap("Accept request")
            waitFor("Request accepted; customer notified")
        }
        // A second launch keeps the worker session, and the worker's calendar must mark 14 March
        // 2027.
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Calendar"); tap("Calendar")
            waitFor("March 2027"); waitFor("14 •")
        }
        // The customer's session replaces the worker's on the device, so the next launch shows the
        // customer's view of the same job.
        storeOnDevice(customerSession)
        Device.launch {
            waitFor("Inbox"); tap("Jobs")
            waitFor("Fix tap"); tap("Open job")
            waitFor("Accepted")
            // zipWithNext pairs neighbouring labels, so "Omar" must be followed directly by "AED
            // 150".
            waitUntil(what = { "Omar's quote is not AED 150: ${texts()}" }) { texts().zipWithNext().contains("Omar" to "AED 150") }
            tap("View reservation"); waitFor("Assurance timeline")
            assertEquals("Omar", texts().let { it[it.indexOf("Worker") + 1] })
        }
    }

    @Test
    fun workerDeclinesABookingBeforeArrival() {
        val worker = storedWorker()
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        runBlocking { customer.acceptBid(posted.id, worker.createBid(posted.id, 150.0, "Today").id) }
        Device.launch {
            openWorkerJob("Fix leaking kitchen tap")
            tap("Decline booking")
            type("Tell the customer why", "Sick today")
            tap("Reject job")
            waitFor("Booking declined; customer notified")
            // Declining before arrival returns the job to Open for other bids, and the backend
            // shows OPEN.
            waitUntil { "Open" in texts() }
        }
        assertEquals("OPEN", runBlocking { customer.jobs(null) }.single().status)
    }

    /** The customer's job, booked through [worker]'s bid that the customer accepted. */
    private fun booking(customer: NeighborsBackend, worker: NeighborsBackend): BackendJob = runBlocking {
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        // The worker bids 150 with "Today", and the customer accepts it at once, so the job is
        // booked for Omar.
        customer.acceptBid(posted.id, worker.createBid(posted.id, 150.0, "Today").id)
    }

    private fun Device.openChat() {
        waitFor("Inbox"); tap("Inbox")
        waitFor("Fix leaking kitchen tap"); tap("Open conversation")
    }

    /**
     * Looks up the job by id in the account's job list and returns its backend status.
     */
    private fun NeighborsBackend.status(job: BackendJob) = runBlocking { jobs(null) }.single { it.id == job.id }.status

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun workerChecksInWithTheDevicesFixAndPlace() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.08; longitude = 55.14 }
        // A GPS fix at 25.08, 55.14 with fine permission, geocoded by DeviceGeocoder to "Marina
        // Walk, Dubai".
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        DeviceGeocoder.addresses = listOf(Address(Locale.US).apply { setAddressLine(0, "Marina Walk, Dubai") })
        Device.launch {
            openChat()
            tap("Check in arrival")
            waitFor("Arrival check-in recorded")
            waitFor("ARRIVAL CHECK IN - Omar")
            waitFor("InProgress")
        }
        // Checking in moves the job to IN_PROGRESS and records ARRIVAL_CHECK_IN evidence with the
        // fix and the geocoded label.
        assertEquals("IN_PROGRESS", worker.status(job))
        val arrival = runBlocking { worker.evidence(job.id) }.single { it.type == "ARRIVAL_CHECK_IN" }
        assertEquals(25.08, arrival.latitude!!, 0.0001)
        assertEquals("Marina Walk, Dubai", arrival.locationLabel)
    }

    @Test
    fun approximateLocationAloneIsEnoughToCheckIn() {
        val worker = storedWorker()
        booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        val app = RuntimeEnvironment.getApplication()
        // Only the coarse permission and a network fix are given. The check-in must still be
        // recorded.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 25.08; longitude = 55.14 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        Device.launch {
            openChat()
            tap("Check in arrival")
            waitFor("Arrival check-in recorded")
        }
    }

    @Test
    fun workerUploadsBeforeAndAfterPhotos() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        // The job is checked in through the client before the photo steps begin.
        runBlocking { worker.arrivalCheckIn(job.id, 25.08, 55.14, "Dubai Marina") }
        // The file is deleted at once, so the path names no file and the first upload has nothing
        // to read.
        val photo = File.createTempFile("before", ".png").apply { delete() }
        Device.launch {
            openChat()
            type("Message", "Leak under sink")
            tap("Before photo")
            pick(photo) // no file yet: the upload fails; the retry goes once the photo is written
            waitFor("Evidence upload failed")
            // Writing the PNG to the same path lets the retry upload it.
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
            tap("Retry upload")
            waitFor("BEFORE PHOTO - Omar")
            type("Message", "Fixed")
            tap("After photo")
            pick(photo)
            waitFor("Evidence added to job timeline")
            waitFor("AFTER PHOTO - Omar")
        }
        val evidence = runBlocking { worker.evidence(job.id) }
        // The text typed in the message field before tapping "Before photo" becomes the evidence
        // note.
        assertEquals("Leak under sink", evidence.single { it.type == "BEFORE_PHOTO" }.note)
        assertTrue(evidence.single { it.type == "AFTER_PHOTO" }.storageKey!!.isNotBlank())
    }

    @Test
    fun workerRequestsAScopeChange() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        Device.launch {
            openChat()
            tap("Scope change")
            type("Price change", "Replace valve")
            type("What changed?", "The valve is cracked")
            // The field is cleared first, because type() adds to what the field already holds.
            clear("Amount change")
            type("Amount change", "80")
            tap("Send scope change")
            waitFor("Scope change added to timeline")
            waitFor("Omar proposed a change: Replace valve")
        }
        val change = runBlocking { worker.scopeChanges(job.id) }.single()
        assertEquals("Replace valve", change.title)
        // The typed 80 is stored as the change's amountDelta.
        assertEquals(80.0, change.amountDelta.toDouble(), 0.0)
    }

    @Test
    fun workerMarksTheWorkDone() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        val photo = pngFile(40, 30)
        // The check-in and both BEFORE_PHOTO and AFTER_PHOTO evidence are recorded through the
        // client before the app offers "Mark work done".
        runBlocking {
            worker.arrivalCheckIn(job.id, 25.08, 55.14, "Dubai Marina")
            listOf("BEFORE_PHOTO", "AFTER_PHOTO").forEach { type ->
                worker.createEvidence(job.id, type, uploadEvidencePhoto(worker, RuntimeEnvironment.getApplication(), job.id, photo.absolutePath, type).storageKey, "")
            }
        }
        Device.launch {
            openChat()
            waitFor("Mark work done")
            tap("Mark work done")
            waitFor("Sent to customer for confirmation")
            waitFor("CompletionPending")
        }
        // Marking work done leaves the job at COMPLETION_PENDING until the customer confirms.
        assertEquals("COMPLETION_PENDING", worker.status(job))
    }


    /** Me → "Worker profile": the worker's own profile in the editor (once no message lies over the menu). */
    private fun Device.openWorkerProfile() {
        // It waits until no label starts with "Worker profile " so that a message such as "Worker
        // profile published" is gone before the menu entry is tapped.
        waitFor("Inbox"); tap("Me"); waitFor("Worker profile"); waitUntil { texts().none { it.startsWith("Worker profile ") } }; tap("Worker profile")
        waitFor("Save worker profile")
    }

    @Test
    fun workerPublishesTheProfileWithPhotoAndGallery() {
        val worker = storedWorker()
        Device.launch {
            openWorkerProfile()
            tap("Change photo"); pick(pngFile(40, 30))
            type("Headline", "Plumber, 10 years"); tap("plumbing")
            clear("Base rate"); type("Base rate", "AED 80"); tap("Hourly")
            // The hours picked are Mon and Tue, with the end moved from 18:00 to 17:00, and are
            // saved as "Mon, Tue 09:00-17:00".
            tap("Set hours"); tap("Mon"); tap("Tue"); tap("To 18:00"); tap("17:00"); tap("Save")
            // Nine photos are added, but the gallery stops at eight, and eight are saved.
            repeat(9) { tap("Add photo"); pick(pngFile(40, 30)) }
            waitFor("8/8 photos")
            // Arabic is added after English, and both languages are kept in order.
            type("Bio", "Leaks and fittings"); tap("Language"); tap("English"); tap("Change language"); tap("Arabic")
            clear("Years"); type("Years", "10"); type("Tools", "Pipe wrench")
            tap("Save as draft")
            // After "Save as draft" the screen offers "Go live". Saving then publishes the
            // profile, which waits for review as PENDING_REVIEW.
            waitFor("Go live"); tap("Save worker profile")
            waitFor("Worker profile published")
            openWorkerProfile(); waitFor("Approval pending")
        }
        val saved = runBlocking { worker.myWorkerProfile() }
        assertEquals(8, saved.galleryUrls.size)
        assertTrue(saved.photoUrl!!.isBackendMediaKey())
        assertEquals(listOf("plumbing"), saved.categories)
        // "AED 80" is saved as the number 80.0.
        assertEquals("80.0", saved.baseRate.toDouble().toString())
        assertEquals("HOURLY", saved.rateType)
        assertEquals("Mon, Tue 09:00-17:00", saved.availability)
        assertEquals(listOf("English", "Arabic"), saved.languages)
        assertEquals(10, saved.yearsExperience)
        assertEquals("PENDING_REVIEW", saved.verificationStatus)
    }

    @Test
    fun workerSetsCoverageAsADraft() {
        val worker = storedWorker()
        Device.launch {
            waitFor("Inbox"); tap("Me"); tap("Coverage")
            // Coverage starts at 10 km, and the test sets it to JLT and 25 km.
            waitFor("10 km coverage")
            clear("Service-area center"); type("Service-area center", "JLT"); tap("25 km"); tap("Change language"); tap("Urdu")
            tap("Save coverage")
            waitFor("Service area saved")
        }
        val remote = runBlocking { worker.myWorkerProfile() }
        assertEquals("JLT", remote.serviceArea)
        assertEquals(25.0, remote.serviceRadiusKm.toDouble(), 0.0)
        // Picking Urdu replaces the profile's languages, and the saved coverage leaves the profile
        // inactive.
        assertEquals(listOf("Urdu"), remote.languages)
        assertFalse(remote.active)
    }

    @Test
    fun approvalTakesTheProfileLive() {
        val worker = storedWorker()
        Device.launch {
            openWorkerProfile()
            type("Headline", "Cleaner"); tap("home-cleaning"); tap("Save as draft")
            tap("Save worker profile")
            waitFor("Worker profile published")
            runBlocking {
                val admin = server.adminClient("Admin")
                // The admin approves the only pending verification, the one this save created.
                admin.reviewVerification(admin.adminVerifications().single().id, true, null)
            }
            openWorkerProfile()
            // Reopening the editor after approval shows the profile live, and the backend reports
            // APPROVED.
            waitFor("Live in marketplace")
        }
        assertEquals("APPROVED", runBlocking { worker.myWorkerProfile() }.verificationStatus)
    }

    @Test
    fun perJobWorkerKeepsPerJobInTheEditor() {
        val worker = storedWorker()
        Device.launch {
            openWorkerProfile()
            tap("Hourly"); tap("Per job"); tap("Save worker profile")
            // Without "Save as draft" being tapped, this save is still reported as a draft, and
            // Per job is kept as PER_JOB.
            waitFor("Worker profile saved as draft")
        }
        assertEquals("PER_JOB", runBlocking { worker.myWorkerProfile() }.rateType)
    }

    @Test
    fun weeklyAvailabilityNeedsADayAndAnEndAfterTheStart() {
        // The days come back in week order, Mon before Wed, whatever order they were given in.
        assertEquals("Mon, Wed 09:00-17:00", weeklyAvailability(listOf("Wed", "Mon"), "09:00", "17:00"))
        // The result is null when no day is picked or the end is before the start.
        assertEquals(null, weeklyAvailability(emptyList(), "09:00", "17:00"))
        assertEquals(null, weeklyAvailability(listOf("Mon"), "17:00", "09:00"))
        // It is also null when a time is not written as HH:mm.
        assertEquals(null, weeklyAvailability(listOf("Mon"), "9am", "17:00"))
    }
}

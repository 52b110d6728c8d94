package com.elveno.app

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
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
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.Locale
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** Worker jobs (jobs.md 37–49): a worker signed in on the device, customers and their jobs made through the client. */
@RunWith(RobolectricTestRunner::class)
class WorkerJobsTest {
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    private fun signIn(phone: String, name: String, role: String?): NeighborsBackend = runBlocking {
        val anonymous = NeighborsBackend(server.baseUrl, { null })
        val challenge = anonymous.requestOtp(phone, "ae-dxb")
        val session = anonymous.verifyOtp(challenge.challengeId, challenge.devOtp!!, name, role)
        NeighborsBackend(server.baseUrl, { session.accessToken }).also { it.acceptCurrentPolicies() }
    }

    /** A worker who has onboarded and accepted the policies, stored on the device as the app stores a session. */
    private fun storedWorker(): NeighborsBackend {
        val session = runBlocking {
            val anonymous = NeighborsBackend(server.baseUrl, { null })
            val challenge = anonymous.requestOtp("+971500000077", "ae-dxb")
            anonymous.verifyOtp(challenge.challengeId, challenge.devOtp!!, "Omar", "WORKER")
        }
        val worker = NeighborsBackend(server.baseUrl, { session.accessToken })
        runBlocking { worker.acceptCurrentPolicies() }
        val store = SecureSessionStore(RuntimeEnvironment.getApplication())
        val user = session.user.toLocalUser()
        store.saveUserSetup(user.setupKey(), "Dubai Marina", "English")
        store.saveSession(session.accessToken, session.refreshToken, user.toCacheJson())
        return worker
    }

    private fun NeighborsBackend.post(title: String, category: String): BackendJob = runBlocking {
        createJob(category, title, "Needs a visit this week", "Dubai Marina", 25.08, 55.14, null, 100.0, 200.0)
    }

    @Test
    fun job37_workerHomeShowsBestNearbyJobsRouteAndFigures() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        customer.post("Fix leaking kitchen tap", "plumbing")
        storedWorker()
        Device.launch {
            waitFor("You are ready for work")
            waitFor("Fix leaking kitchen tap")
            assertTrue("Best nearby jobs" in texts())
            assertTrue("1 available" in texts())
            assertTrue("Today route" in texts())
            tap("Find jobs")
            waitFor("Find work")
        }
    }

    @Test
    fun job38_findWorkSearchesAndFiltersOpenJobs() {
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
            assertTrue("Paint the balcony wall" in texts())
            assertFalse("Fix leaking kitchen tap" in texts())
            tap("Done")
            waitFor("No matching jobs")
        }
    }

    @Test
    fun applyJobFiltersMatchesTextAndStatusGroup() {
        fun job(id: Int, title: String, status: JobStatus) = LocalJob(id, title, "plumbing", "", "Marina", budget = "AED 100", schedule = "", customerName = "Amal", status = status)
        val jobs = listOf(job(1, "Fix tap", JobStatus.Open), job(2, "Paint wall", JobStatus.InProgress), job(3, "Fix door", JobStatus.Completed))
        assertEquals(listOf(1, 3), applyJobFilters(jobs, " fix ", "All").map { it.id })
        assertEquals(listOf(1, 2, 3), applyJobFilters(jobs, "marina", "All").map { it.id })
        assertEquals(listOf(2), applyJobFilters(jobs, "", "Active").map { it.id })
        assertEquals(listOf(3), applyJobFilters(jobs, "fix", "Done").map { it.id })
    }

    @Test
    fun replaceBidPutsTheServersCopyFirstAndOnce() {
        val bids = mutableStateListOf(LocalBid(1, 7, workerName = "Omar", amount = "AED 90", message = "", status = BidStatus.Pending, remoteId = "bid_1"))
        val user = mutableStateOf(LocalUser("Omar", "", UserRole.Worker, "Dubai"))
        replaceBid(bids, user, BackendBid("bid_2", "job_1", "u1", "Omar", "120", "Tomorrow", "PENDING"))
        replaceBid(bids, user, BackendBid("bid_1", "job_0", "u1", "Omar", "95", "", "ACCEPTED"))
        assertEquals(listOf("bid_1", "bid_2"), bids.map { it.remoteId })
        assertEquals("AED 95", bids[0].amount)
        assertEquals(BidStatus.Accepted, bids[0].status)
    }

    // Jobs 39-41 act inside the job detail screen (issue 14); until that host is in the build, these
    // tests run the worker's actions as the screen calls them, against the stand-in.

    private class Shell(val backend: NeighborsBackend, session: BackendUser) {
        val user = mutableStateOf(session.toLocalUser())
        val jobs = mutableStateListOf<LocalJob>()
        val bids = mutableStateListOf<LocalBid>()
        val snackbar = mutableStateOf<String?>(null)
        val inProgress = mutableStateOf<String?>("job")
        fun job(remote: BackendJob) = remote.toLocalJob(user.value).also { jobs.add(it) }
        fun replace(updated: BackendJob, previous: LocalJob) = replaceJob(jobs, user, updated, previous)
        fun current(id: Int) = jobs.first { it.id == id }
    }

    private fun worker(): Shell = runBlocking {
        val anonymous = NeighborsBackend(server.baseUrl, { null })
        val challenge = anonymous.requestOtp("+971500000077", "ae-dxb")
        val session = anonymous.verifyOtp(challenge.challengeId, challenge.devOtp!!, "Omar", "WORKER")
        Shell(NeighborsBackend(server.baseUrl, { session.accessToken }).also { it.acceptCurrentPolicies() }, session.user)
    }

    /** A job the customer booked the worker for, through a bid the customer accepted. */
    private fun bookedJob(customer: NeighborsBackend, worker: Shell): LocalJob = runBlocking {
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        val bid = worker.backend.createBid(posted.id, 150.0, "Today")
        worker.job(customer.acceptBid(posted.id, bid.id))
    }

    @Test
    fun job39_bidIsSentAndASecondIsRefused() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        val shell = worker()
        val job = shell.job(posted)
        val showPhoneVerification = mutableStateOf(false)
        val send = { runBlocking { createBidAction(shell.backend, posted.id, 150.0, "Can come today", job, shell.bids, shell.user, mutableListOf(), mutableIntStateOf(1), shell.snackbar, showPhoneVerification) } }
        send()
        assertEquals("Bid sent to backend", shell.snackbar.value)
        assertEquals(listOf(posted.id), shell.bids.map { it.remoteJobId })
        assertEquals("Can come today", runBlocking { customer.bids(posted.id) }.single().message)
        send()
        assertEquals("You already sent a quote for this job", shell.snackbar.value)
        assertEquals(1, shell.bids.size)
        assertFalse(showPhoneVerification.value)
    }

    @Test
    fun job39_bidFromAnUnverifiedPhoneOpensThePhoneVerification() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        val session = runBlocking {
            val anonymous = NeighborsBackend(server.baseUrl, { null })
            val options = anonymous.googleOptions("ae-dxb", "WORKER")
            val claims = java.util.Base64.getUrlEncoder().encodeToString("""{"sub":"g-9","email":"sami@example.com","name":"Sami","nonce":"${options.nonce}"}""".toByteArray())
            anonymous.completeGoogle(options.challengeId, claims)
        }
        val shell = Shell(NeighborsBackend(server.baseUrl, { session.accessToken }), session.user)
        val showPhoneVerification = mutableStateOf(false)
        runBlocking { createBidAction(shell.backend, posted.id, 150.0, "", shell.job(posted), shell.bids, shell.user, mutableListOf(), mutableIntStateOf(1), shell.snackbar, showPhoneVerification) }
        assertTrue(showPhoneVerification.value)
        assertTrue(shell.bids.isEmpty())
    }

    @Test
    fun job40_workerAcceptsADirectRequest() {
        val shell = worker()
        runBlocking {
            shell.backend.updateWorkerProfile("Plumber", listOf("plumbing"), "FIXED", 100.0, "Dubai Marina", null, null, 10.0, "Weekdays", "", null, emptyList(), emptyList(), emptyList(), 3, true)
            val admin = signIn("+971500000001", "Admin", null)
            admin.reviewVerification(admin.adminVerifications().single().id, true, null)
        }
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val requested = runBlocking { customer.requestWorkerService(shell.user.value.backendId!!, "plumbing", "Fix tap", "Drips", "Dubai Marina", null, null, null, 100.0, 150.0) }
        val job = shell.job(requested)
        assertEquals(JobStatus.Requested, job.status)
        runBlocking { acceptRequestAction(shell.backend, requested.id, job, shell.jobs, shell.user, CoroutineScope(Dispatchers.Unconfined), shell.bids, shell.snackbar, shell.inProgress) }
        assertEquals("Request accepted; customer notified", shell.snackbar.value)
        assertEquals(JobStatus.BidAccepted, shell.current(job.id).status)
        assertEquals(null, shell.inProgress.value)
    }

    @Test
    fun job41_workerDeclinesABookingBeforeArrival() {
        val shell = worker()
        val job = bookedJob(signIn("+971500000042", "Amal", "CUSTOMER"), shell)
        runBlocking { rejectJobAction(shell.backend, job.remoteId!!, "Sick today", job, shell.jobs, shell.user, CoroutineScope(Dispatchers.Unconfined), shell.bids, shell.snackbar, shell.inProgress) }
        assertEquals("Booking declined; customer notified", shell.snackbar.value)
        assertEquals(JobStatus.Open, shell.current(job.id).status)
    }

    /** The customer's job, booked through [worker]'s bid that the customer accepted. */
    private fun booking(customer: NeighborsBackend, worker: NeighborsBackend): BackendJob = runBlocking {
        val posted = customer.post("Fix leaking kitchen tap", "plumbing")
        customer.acceptBid(posted.id, worker.createBid(posted.id, 150.0, "Today").id)
    }

    private fun Device.openChat() {
        waitFor("Inbox"); tap("Inbox")
        waitFor("Fix leaking kitchen tap"); tap("Open conversation")
    }

    private fun NeighborsBackend.status(job: BackendJob) = runBlocking { jobs(null) }.single { it.id == job.id }.status

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun job42_workerChecksInWithTheDevicesFixAndPlace() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.08; longitude = 55.14 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        DeviceGeocoder.addresses = listOf(Address(Locale.US).apply { setAddressLine(0, "Marina Walk, Dubai") })
        Device.launch {
            openChat()
            tap("Check in arrival")
            waitFor("Arrival check-in recorded")
            waitFor("ARRIVAL CHECK IN - Omar")
            waitFor("InProgress")
        }
        assertEquals("IN_PROGRESS", worker.status(job))
        val arrival = runBlocking { worker.evidence(job.id) }.single { it.type == "ARRIVAL_CHECK_IN" }
        assertEquals(25.08, arrival.latitude!!, 0.0001)
        assertEquals("Marina Walk, Dubai", arrival.locationLabel)
    }

    private fun checkedIn(shell: Shell): LocalJob {
        val job = bookedJob(signIn("+971500000042", "Amal", "CUSTOMER"), shell)
        val updated = runBlocking { shell.backend.arrivalCheckIn(job.remoteId!!, 25.08, 55.14, "Dubai Marina") }
        shell.replace(updated, job)
        return shell.current(job.id)
    }

    @Test
    fun job43_workerUploadsBeforeAndAfterPhotos() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        runBlocking { worker.arrivalCheckIn(job.id, 25.08, 55.14, "Dubai Marina") }
        val photo = File.createTempFile("before", ".png").apply { delete() }
        Device.launch {
            openChat()
            type("Message", "Leak under sink")
            tap("Before photo")
            pick(photo) // no file yet: the upload fails; the retry goes once the photo is written
            waitFor("Evidence upload failed")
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
        assertEquals("Leak under sink", evidence.single { it.type == "BEFORE_PHOTO" }.note)
        assertTrue(evidence.single { it.type == "AFTER_PHOTO" }.storageKey!!.isNotBlank())
    }

    @Test
    fun job44_workerRequestsAScopeChange() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        Device.launch {
            openChat()
            tap("Scope change")
            type("Price change", "Replace valve")
            type("What changed?", "The valve is cracked")
            clear("Amount change")
            type("Amount change", "80")
            tap("Send scope change")
            waitFor("Scope change added to timeline")
            waitFor("Omar proposed a change: Replace valve")
        }
        val change = runBlocking { worker.scopeChanges(job.id) }.single()
        assertEquals("Replace valve", change.title)
        assertEquals(80.0, change.amountDelta.toDouble(), 0.0)
    }

    @Test
    fun job45_workerMarksTheWorkDone() {
        val worker = storedWorker()
        val job = booking(signIn("+971500000042", "Amal", "CUSTOMER"), worker)
        val photo = pngFile()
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
        assertEquals("COMPLETION_PENDING", worker.status(job))
    }

    // Jobs 47-49: the editor's host (the worker's profile page) belongs to the profile screens (issue 14);
    // these tests run the editor's save as the host calls it.

    private fun pngFile(): File = File.createTempFile("work", ".png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }

    private fun save(shell: Shell, draft: LocalWorkerProfile, photo: String?, gallery: List<String>, profiles: MutableList<LocalWorkerProfile>): Boolean {
        var saved = false
        runBlocking {
            saveWorkerProfileSuspend(photo, draft, gallery, shell.backend, RuntimeEnvironment.getApplication(), profiles, mutableListOf(), { saved = it },
                shell.user, shell.snackbar, mutableIntStateOf(1), mutableStateOf(false))
        }
        return saved
    }

    @Test
    fun job47_workerPublishesTheProfileWithPhotoAndGallery() {
        val shell = worker()
        val draft = runBlocking { shell.backend.myWorkerProfile() }.toLocalWorkerProfile("AED").copy(
            headline = "Plumber, 10 years", categories = listOf("plumbing"), rateType = "HOURLY", baseRate = "AED 80", availability = "Mon, Tue 09:00-17:00",
            bio = "Leaks and fittings", languages = listOf("English", "Arabic"), tools = listOf("Pipe wrench"), yearsExperience = 10, active = true,
        )
        val profiles = mutableStateListOf<LocalWorkerProfile>()
        assertTrue(save(shell, draft, pngFile().absolutePath, List(9) { pngFile().absolutePath }, profiles))
        assertEquals("Worker profile published", shell.snackbar.value)
        val saved = profiles.single()
        assertEquals(8, saved.galleryUris.size)
        assertTrue(saved.photoUri!!.isBackendMediaKey())
        assertEquals(listOf("plumbing"), saved.categories)
        assertEquals("80.0", runBlocking { shell.backend.myWorkerProfile() }.baseRate.let { it.toDouble().toString() })
        assertEquals("Approval pending", workerListingState(saved))
    }

    @Test
    fun job48_workerSetsCoverageAsADraft() {
        val shell = worker()
        val draft = runBlocking { shell.backend.myWorkerProfile() }.toLocalWorkerProfile("AED")
            .copy(serviceArea = "JLT", latitude = 25.07, longitude = 55.14, serviceRadiusKm = 10.0, languages = listOf("Urdu"))
        val profiles = mutableStateListOf<LocalWorkerProfile>()
        assertTrue(save(shell, draft, null, emptyList(), profiles))
        assertEquals("Worker profile saved as draft", shell.snackbar.value)
        val remote = runBlocking { shell.backend.myWorkerProfile() }
        assertEquals("JLT", remote.serviceArea)
        assertEquals(10.0, remote.serviceRadiusKm.toDouble(), 0.0)
        assertEquals("Draft", workerListingState(profiles.single()))
    }

    @Test
    fun job49_approvalTakesTheProfileLive() {
        val shell = worker()
        val draft = runBlocking { shell.backend.myWorkerProfile() }.toLocalWorkerProfile("AED").copy(headline = "Cleaner", categories = listOf("home-cleaning"), active = true)
        val profiles = mutableStateListOf<LocalWorkerProfile>()
        assertTrue(save(shell, draft, null, emptyList(), profiles))
        assertEquals("Approval pending", workerListingState(profiles.single()))
        runBlocking {
            val admin = signIn("+971500000001", "Admin", null)
            admin.reviewVerification(admin.adminVerifications().single().id, true, null)
        }
        assertEquals("Live in marketplace", workerListingState(runBlocking { shell.backend.myWorkerProfile() }.toLocalWorkerProfile("AED")))
    }

    @Test
    fun weeklyAvailabilityNeedsADayAndAnEndAfterTheStart() {
        assertEquals("Mon, Wed 09:00-17:00", weeklyAvailability(listOf("Wed", "Mon"), "09:00", "17:00"))
        assertEquals(null, weeklyAvailability(emptyList(), "09:00", "17:00"))
        assertEquals(null, weeklyAvailability(listOf("Mon"), "17:00", "09:00"))
        assertEquals(null, weeklyAvailability(listOf("Mon"), "9am", "17:00"))
    }

    @Test
    fun workerMarkingDoneWaitsForTheCustomerWhoseConfirmationCompletes() {
        val customer = signIn("+971500000042", "Amal", "CUSTOMER")
        val shell = worker()
        val job = checkedIn(shell)
        val afterWorker = runBlocking { shell.backend.completeJob(job.remoteId!!) }
        assertEquals(JobStatus.CompletionPending, jobStatusOf(afterWorker.status))
        assertEquals(JobStatus.Completed, jobStatusOf(runBlocking { customer.completeJob(job.remoteId!!) }.status))
    }
}

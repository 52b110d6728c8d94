/*
 * Drives the customer side of the app on a Robolectric device against a backend that is started
 * for each test. It also checks pure helpers: budget parsing, schedule conversion, mapping server
 * jobs to local jobs, and booking filters. Before launch, the real client builds server state: a
 * stored customer, workers whose profiles an admin approves so customers can find them, and jobs
 * with bids. The tests navigate by visible text, answer the date and time pickers through
 * Robolectric shadows, and then read results back from the server, from the device store or from
 * the intents the activity started.
 */
package com.elveno.app

import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import java.time.Instant
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in customer's home, search, worker profile, service request, job posting, bookings and location. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {
    private lateinit var server: BackendStandIn
    /**
     * Each sellableWorker call takes the next suffix, so workers get distinct phones:
     * +971500000160, then +971500000161. JUnit creates a new instance for each test, which
     * restarts the count at 60.
     */
    private var nextPhone = 60

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A customer stored on the device as the app stores a session. */
    private fun storedCustomer(): BackendSession = server.signIn("+971500000042", "Amal", "CUSTOMER").also { storeOnDevice(it) }

    /** A worker with a published, admin-approved profile, as customers find them. */
    private fun sellableWorker(name: String, headline: String, category: String): BackendSession {
        // The suffix comes from the counter; for example, 60 gives +971500000160.
        val worker = server.signIn("+9715000001${nextPhone++}", name, "WORKER", acceptPolicies = false)
        runBlocking {
            // Saving the profile creates a verification the admin can find by worker id; approving
            // it makes the worker visible to customers.
            server.client(worker).updateWorkerProfile(headline, listOf(category), "HOURLY", 90.0, "Dubai Marina", null, null, 10.0, "Weekdays",
                "Ten years of careful work.", null, emptyList(), listOf("English"), listOf("Ladder"), 10, true)
            // A separate admin account reviews the verification; first() throws if none exists for
            // this worker.
            val admin = server.adminClient("Neighbors Admin", "ADMIN", acceptPolicies = false)
            val verification = admin.adminVerifications().first { it.workerId == worker.user.id }
            admin.reviewVerification(verification.id, true, null)
        }
        return worker
    }

    private fun postedJob(customer: BackendSession, title: String): BackendJob = runBlocking {
        // A plumbing job in Dubai Marina with a budget of 100 to 150 and no schedule.
        server.client(customer).createJob("plumbing", title, "Water under the sink", "Dubai Marina", null, null, null, 100.0, 150.0)
    }

    @Test
    fun homeShowsQuickActionsAndTheBestWorkers() {
        storedCustomer()
        sellableWorker("Sara", "Plumber for leaks", "plumbing")
        Device.launch {
            // Waiting for the approved worker's name first makes sure server data has arrived
            // before the fixed sections are checked.
            waitFor("Sara")
            listOf("Post a job", "Find workers", "Best 3 workers", "Upcoming schedule", "Latest messages").forEach { waitFor(it) }
        }
    }

    @Test
    fun searchByCategoryAndTheEmptyState() {
        storedCustomer()
        sellableWorker("Sara", "Plumber for leaks", "plumbing")
        sellableWorker("Nadia", "Deep cleaning", "cleaning")
        Device.launch {
            // A service on the home opens the search on its category.
            waitFor("Cleaning")
            tap("Cleaning")
            // Of the two approved workers, one is in cleaning: the category filter shows 1 of 2,
            // and All shows 2 of 2.
            waitFor("Showing 1 of 2 workers")
            tap("All")
            waitFor("Showing 2 of 2 workers")
            tap("Cleaning")
            waitFor("Showing 1 of 2 workers")
            tap("All")
            type("Search workers", "gardener")
            // A query that matches no worker shows the empty state.
            waitFor("No worker profiles yet")
        }
    }

    @Test
    fun leavingTheHomeAndTheSearchAtOnceIsNoLoadFailure() {
        storedCustomer()
        sellableWorker("Sara", "Plumber for leaks", "plumbing")
        Device.launch {
            // While the store's lock is held, the backend cannot answer, so each screen is left
            // before its request completes.
            waitFor("Sara")
            // The backend answers only after each screen has been left.
            synchronized(server.store) { tap("Jobs"); tap("Home"); tap("Find workers"); tap("Sara"); tap("Home") }
            // No "Could not load" may appear within 2 seconds; waitFor timing out makes
            // runCatching fail, and that failure is the expected result.
            assertTrue(runCatching { waitFor("Could not load", 2_000) }.isFailure)
        }
    }

    @Test
    fun workerProfileShowsMetricsAndReviews() {
        val customer = storedCustomer()
        val worker = sellableWorker("Sara", "Plumber for leaks", "plumbing")
        // Takes a job through bid, acceptance, arrival, completion and a 5-star rating, so the
        // profile has a finished job and a review to show.
        runBlocking {
            val job = postedJob(customer, "Fix the tap")
            val bid = server.client(worker).createBid(job.id, 120.0, "Today")
            server.client(customer).acceptBid(job.id, bid.id)
            server.client(worker).arrivalCheckIn(job.id, null, null, null)
            server.client(customer).completeJob(job.id)
            server.client(customer).rateJob(job.id, 5, "Great work, tidy and quick", emptyList())
        }
        Device.launch {
            waitFor("Sara")
            tap("Sara")
            waitFor("Great work, tidy and quick")
            assertTrue(texts().containsAll(listOf("Recent reviews", "About the service", "Ten years of careful work.", "Trust checks", "Completion", "Request service")))
        }
    }

    @Test
    fun requestAServiceFromAWorker() {
        storedCustomer()
        val worker = sellableWorker("Sara", "Plumber for leaks", "plumbing")
        Device.launch {
            waitFor("Sara")
            tap("Sara")
            tap("Request service")
            type("Title", "Replace the mixer")
            type("Description", "Kitchen mixer")
            tap("Send service request")
            // The first send is refused because "Kitchen mixer" is 13 characters, under the 20
            // required; the added text brings it to 31.
            waitFor("Add a title, location, and at least 20 characters of detail.")
            type("Description", " drips at the base")
            type("Service location", "Dubai Marina")
            // The budget text is parsed on send, and the server receives a budgetMin of 150.
            type("Budget", "AED 150-200")
            tap("Send service request")
            // Once the form is valid, sending still needs a date and time.
            waitFor("Select a service date and time.")
            // The date dialog comes first, then the time dialog. DatePickerDialog months start at
            // zero, so month 2 is March, which gives 2030-03-04 14:00.
            tap("Select date and time")
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2030, 2, 4); onClick(this, DialogInterface.BUTTON_POSITIVE) }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(14, 0); onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap("Send service request")
            waitFor("Share current location")
            waitFor("Replace the mixer")
        }
        // The worker sees the request in their own job list.
        val requested = runBlocking { server.client(worker).jobs(null) }.single { it.title == "Replace the mixer" }
        assertEquals("REQUESTED", requested.status)
        // The description ends with a note that names the worker's headline.
        assertTrue(requested.description.endsWith("Requested from worker profile: Plumber for leaks"))
        assertEquals(150.0, requested.budgetMin.toDouble(), 0.0)
        // Comparing as instants ignores formatting differences between the two ISO strings.
        assertEquals(Instant.parse(scheduleToIsoInstant("2030-03-04 14:00")), Instant.parse(requested.scheduledFor))
    }

    @Test
    fun postAJobWithAPhoto() {
        val customer = storedCustomer()
        Device.launch {
            waitFor("Post a job")
            tap("Post a job")
            tap("Publish job")
            // Publishing an empty form shows the required-fields message first.
            waitFor("Title, description, and job location are required.")
            type("Job title", "Leaking sink")
            type("Describe the problem and what help you need", "Water pools under the kitchen sink")
            type("Estimated price", "100-150")
            // No location is typed, yet the job is expected to carry Dubai Marina.
            tap("plumbing")
            tap("Add photo")
            pick(pngFile(64, 48))
            // Leak is a checklist item and appears in the description as "Proof checklist: Leak".
            tap("Leak")
            tap("Publish job")
            // Waits until the server holds the job with its photo attached.
            waitUntil { runBlocking { server.client(customer).jobs(null) }.any { it.title == "Leaking sink" && it.media.isNotEmpty() } }
        }
        val job = runBlocking { server.client(customer).jobs(null) }.single()
        assertEquals("plumbing" to "Dubai Marina", job.category to job.locationLabel)
        // "100-150" is parsed into a budgetMin of 100 and a budgetMax of 150.
        assertEquals(100.0 to 150.0, job.budgetMin.toDouble() to job.budgetMax.toDouble())
        assertTrue(job.description.contains("Proof checklist: Leak"))
    }

    @Test
    fun editAnOpenJobClearsItsQuotes() {
        val customer = storedCustomer()
        val worker = sellableWorker("Sara", "Plumber for leaks", "plumbing")
        val job = postedJob(customer, "Fix the tap")
        runBlocking { server.client(worker).createBid(job.id, 120.0, "Today") }
        Device.launch {
            waitFor("Jobs")
            tap("Jobs")
            waitFor("Fix the tap")
            tap("Open job")
            // The bid message showing means the quotes loaded before the edit.
            waitFor("Today")
            tap("Edit job")
            waitFor("Save changes")
            type("Job title", " today")
            tap("Save changes")
            waitFor("Fix the tap today")
            waitFor("Job updated; previous quotes were cleared")
            // The bid list, now empty on the server, must not show a load error afterwards.
            assertTrue(runCatching { waitFor("Could not load bids", 2_000) }.isFailure)
        }
        assertEquals("Fix the tap today", runBlocking { server.client(customer).jobs(null) }.single().title)
        assertTrue(runBlocking { server.client(customer).bids(job.id) }.isEmpty())
    }

    @Test
    fun withdrawAJobWithAReason() {
        val customer = storedCustomer()
        postedJob(customer, "Fix the tap")
        Device.launch {
            waitFor("Jobs")
            tap("Jobs")
            waitFor("Fix the tap")
            tap("Open job")
            // Located only by its text, the job is found on the map by that text.
            tap("View map")
            // With no coordinates, the map intent is a geo query on the URL-encoded location
            // label.
            assertEquals("geo:0,0?q=Dubai%20Marina", shadowOf(activity).nextStartedActivity.data.toString())
            // The first Cancel job opens the reason form and the second confirms it.
            tap("Cancel job")
            type("Cancellation reason", "Fixed it myself")
            tap("Cancel job")
            waitFor("Job withdrawn")
            // Withdrawn while open, it reached only "Posted", and it cannot be disputed.
            val shown = texts()
            // In texts(), each step label is followed by its state: Posted is Done, and the later
            // steps are Next.
            assertEquals(listOf("Done", "Next", "Next"), listOf("Posted", "Confirmed", "Review/dispute").map { shown[shown.indexOf(it) + 1] })
            assertFalse("Open dispute" in shown)
        }
        assertEquals("CANCELLED", runBlocking { server.client(customer).jobs(null) }.single().status)
    }

    @Test
    fun compareBidsAndAcceptOne() {
        val customer = storedCustomer()
        val job = postedJob(customer, "Fix the tap")
        runBlocking { server.client(sellableWorker("Sara", "Plumber", "plumbing")).createBid(job.id, 120.0, "Today after six") }
        runBlocking { server.client(sellableWorker("Omar", "Plumber", "plumbing")).createBid(job.id, 140.0, "Tomorrow") }
        Device.launch {
            waitFor("Jobs")
            tap("Jobs")
            waitFor("Fix the tap")
            tap("Open job")
            waitFor("Today after six")
            assertTrue("Omar" in texts())
            tap("Accept bid")
            waitFor("BidAccepted")
        }
        val accepted = runBlocking { server.client(customer).jobs(null) }.single()
        assertEquals("BID_ACCEPTED", accepted.status)
        // The job's acceptedBidId must be Sara's bid, found by its message.
        assertEquals(runBlocking { server.client(customer).bids(job.id) }.single { it.message == "Today after six" }.id, accepted.acceptedBidId)
    }

    @Test
    fun bookingsByFilter() {
        val customer = storedCustomer()
        postedJob(customer, "Fix the tap")
        // One job stays open and one is withdrawn: the Cancelled filter shows only the withdrawn
        // job, and Open shows only the other.
        runBlocking { server.client(customer).withdrawJob(postedJob(customer, "Paint the door").id, "Changed plans") }
        Device.launch {
            waitFor("Jobs")
            tap("Jobs")
            waitFor("Paint the door")
            assertTrue("Fix the tap" in texts())
            tap("Cancelled")
            waitUntil { "Fix the tap" !in texts() }
            assertTrue("Paint the door" in texts())
            tap("Open")
            waitUntil { "Fix the tap" in texts() && "Paint the door" !in texts() }
        }
    }

    @Test
    fun calendarMarksTheDaysOfMyJobs() {
        val customer = storedCustomer()
        // The 15th of the current month at 10:00 local time, as an ISO instant, so the job falls
        // on a day the calendar shows.
        val day = YearMonth.now().atDay(15).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toString()
        runBlocking { server.client(customer).createJob("plumbing", "Service the boiler", "Yearly check", "Dubai Marina", null, null, day, 100.0, 100.0) }
        Device.launch {
            // Days that have jobs are labelled with the day number and a bullet.
            waitFor("15 •")
            tap("15 •")
            waitFor("Service the boiler")
            tap("Add to phone calendar")
            // Adding the job to the phone calendar starts an ACTION_INSERT intent.
            assertEquals(Intent.ACTION_INSERT, shadowOf(activity).nextStartedActivity.action)
            tap("Open job")
            // Open job leaves the calendar for the job's detail screen.
            waitUntil { "Open job" !in texts() && "Job confidence" in texts() }
        }
    }

    @Test
    fun setServiceLocationAndRegion() {
        val customer = storedCustomer()
        Device.launch {
            waitFor("Service area")
            tap("Service area")
            waitFor("London")
            tap("London")
            // The text is appended to the stored location, giving "Dubai Marina, Soho".
            type("Neighborhood or address", ", Soho")
            tap("Save service area")
            // The region is saved on the server, while the location text is saved on the device
            // under the user's setupKey.
            waitUntil { runBlocking { server.client(customer).me() }.regionId == "gb-lon" }
            val store = SecureSessionStore(activity)
            waitUntil { store.setupLocation(customer.user.toLocalUser().setupKey()) == "Dubai Marina, Soho" }
        }
    }

    @Test
    fun budgetRangeParsing() {
        // Currency text and thousands commas are dropped, a single number gives equal ends, and
        // empty text gives 0 to 0.
        assertEquals(80.0 to 120.0, parseBudgetRange("AED 80-120"))
        assertEquals(75.5 to 75.5, parseBudgetRange("75.5"))
        assertEquals(1200.0 to 1500.0, parseBudgetRange("1,200 - 1,500"))
        assertEquals(0.0 to 0.0, parseBudgetRange(""))
    }

    @Test
    fun scheduleToIsoInstantRule() {
        // Local "yyyy-MM-dd HH:mm" text is read in the system zone and turned into a UTC instant
        // string; an ISO instant passes through unchanged, and text with no date, or empty text,
        // gives null.
        val local = LocalDateTime.of(2030, 3, 4, 14, 0).atZone(ZoneId.systemDefault()).toInstant().toString()
        assertEquals(local, scheduleToIsoInstant("2030-03-04 14:00"))
        assertEquals("2030-03-04T10:00:00Z", scheduleToIsoInstant("2030-03-04T10:00:00Z"))
        assertNull(scheduleToIsoInstant("Flexible"))
        assertNull(scheduleToIsoInstant(""))
    }

    @Test
    fun serverJobsMapToLocalJobs() {
        val user = LocalUser("Amal", "+971500000042", UserRole.Customer, "Dubai", backendId = "usr_1")
        // The budget strings "100" and "150" become "AED 100-150", and BID_ACCEPTED maps to
        // BidAccepted with PaymentHeld assurance.
        val job = BackendJob("job_1", "usr_1", "ae-dxb", "plumbing", "Fix", "Tap", "Marina", null, null, null, "100", "150", "APPROVED", "BID_ACCEPTED", "bid_1")
        val local = job.toLocalJob(user)
        assertEquals("AED 100-150", local.budget)
        assertEquals(JobStatus.BidAccepted to AssuranceState.PaymentHeld, local.status to local.assuranceState)
        // The customer name comes from the user passed in, and the accepted bid id is the hashCode
        // of "bid_1".
        assertEquals("Amal" to "bid_1".hashCode(), local.customerName to local.acceptedBidId)
        val jobs = mutableListOf(local.copy(photoUris = listOf("content://leak")))
        // replaceJob swaps the entry in place for the server's COMPLETED copy and keeps the local
        // photoUris.
        replaceJob(jobs, androidx.compose.runtime.mutableStateOf(user), job.copy(status = "COMPLETED"), jobs[0])
        assertEquals(listOf(JobStatus.Completed), jobs.map { it.status })
        assertEquals(listOf("content://leak"), jobs[0].photoUris)
    }

    @Test
    fun bookingFiltersSortStatuses() {
        // Each filter is a predicate on JobStatus: Requested is not in Open, and Refunded counts
        // as Cancelled.
        assertTrue(bookingFilters.getValue("Current")(JobStatus.InProgress))
        assertTrue(bookingFilters.getValue("Action")(JobStatus.CompletionPending))
        assertFalse(bookingFilters.getValue("Open")(JobStatus.Requested))
        assertTrue(bookingFilters.getValue("Cancelled")(JobStatus.Refunded))
    }
}

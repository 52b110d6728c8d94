/*
 * Each test drives the shared customer screens on a Robolectric device against a fresh backend
 * from BackendStandIn, then checks the result through the backend clients or the session store. A
 * test first calls storedCustomer, which fills the customer and worker clients and stores the
 * customer's session, so the launched app opens signed in. The job helpers build on each other:
 * posted, then quoted by the worker, then accepted by the customer. The last five tests call the
 * app's pure helpers directly and need no device.
 */
package com.elveno.app

import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.CalendarContract
import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
import java.util.Locale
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens customers and workers share, driven on the device against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SharedJobsTest {
    /**
     * A new instance is started before each test and stopped after it, so no jobs, sessions or
     * tokens carry over between tests.
     */
    private lateinit var server: BackendStandIn
    /**
     * These are set only by storedCustomer, so any test that touches them must call it first.
     */
    private lateinit var customer: NeighborsBackend
    private lateinit var worker: NeighborsBackend

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** The customer stored on the device as the app stores a session; the worker acts through the client. */
    private fun storedCustomer(): SecureSessionStore {
        // Amal is the account the device signs in as. Bilal is a worker who acts only through his
        // client.
        val session = server.signIn("+971500000042", "Amal", "CUSTOMER")
        customer = server.client(session)
        worker = server.client(server.signIn("+971500000043", "Bilal", "WORKER"))
        return storeOnDevice(session)
    }

    /**
     * The job has coordinates 25.08, 55.14. The calendar directions test expects exactly these in
     * the navigation URI.
     */
    private fun postedJob(schedule: String? = null): BackendJob = runBlocking {
        customer.createJob("plumbing", "Fix the kitchen tap", "It drips all night", "Dubai Marina", 25.08, 55.14, schedule, 100.0, 200.0)
    }

    /**
     * Bilal's single bid of 150 carries the message "Today after five", which the job detail test
     * waits for.
     */
    private fun quotedJob(): BackendJob = postedJob().also { runBlocking { worker.createBid(it.id, 150.0, "Today after five") } }

    /**
     * Accepting the bid returns the updated job. customer.bids(...).single() relies on quotedJob
     * having made exactly one bid.
     */
    private fun acceptedJob(): BackendJob = quotedJob().let { job -> runBlocking { customer.acceptBid(job.id, customer.bids(job.id).single().id) } }

    private fun Device.openActivity() {
        // Activity is reached from the Me tab, so the helper waits for the home frame first.
        waitFor("Inbox"); tap("Me"); waitFor("Activity"); tap("Activity")
    }

    @Test
    fun openAJobsDetailAndAcceptAQuote() {
        storedCustomer()
        val job = quotedJob()
        Device.launch {
            waitFor("Inbox"); tap("Jobs")
            // The posted job is open with one quote, and the detail shows the quote's message, the
            // area and the worker's name.
            waitFor("Fix the kitchen tap"); tap("Open job")
            waitFor("Today after five")
            assertTrue(texts().containsAll(listOf("Dubai Marina", "Job confidence", "Bilal")))
            tap("Accept bid")
            waitFor("Bid accepted and booking confirmed")
        }
        // The acceptance must reach the backend, not just the screen.
        assertEquals("BID_ACCEPTED", runBlocking { customer.jobs(null) }.single { it.id == job.id }.status)
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun chatAboutAJobLiveWithAPhoto() {
        storedCustomer()
        val job = acceptedJob()
        val app = RuntimeEnvironment.getApplication()
        // Location sharing reads the last known GPS fix. With the permission granted, the fix at
        // 25.08, 55.14 is what gets shared.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.08; longitude = 55.14 })
        // DeviceGeocoder, installed by @Config, returns this address, so the shared place is
        // labelled "Marina Walk, Dubai".
        DeviceGeocoder.addresses = listOf(Address(Locale.US).apply { setAddressLine(0, "Marina Walk, Dubai") })
        Device.launch {
            waitFor("Inbox"); tap("Inbox")
            waitFor("Fix the kitchen tap"); tap("Open conversation")
            waitFor("Audio calls planned")
            type("Message", "Is five fine?"); tap("Send")
            // Each send is checked on Bilal's side of the conversation, which proves the message
            // reached the backend.
            waitUntil { runBlocking { worker.messages(job.id) }.any { it.body == "Is five fine?" } }
            runBlocking { worker.sendMessage(job.id, "Yes, see you then", emptyList()) }
            waitFor("Yes, see you then")
            tap("Attach photo"); pick(pngFile(300, 200))
            // "Remove photo" shows that the picked file is attached before the photo is sent.
            waitFor("Remove photo"); tap("Send")
            waitUntil { runBlocking { worker.messages(job.id) }.any { message -> message.attachments.any { it.type == "PHOTO" } } }
            tap("Share current location")
            waitUntil {
                // The location message is expected to carry the geocoded label in its body and a
                // LOCATION attachment at the fix's latitude.
                runBlocking { worker.messages(job.id) }.any { message ->
                    message.body == "📍 Marina Walk, Dubai" && message.attachments.any { it.type == "LOCATION" && it.latitude == 25.08 }
                }
            }
        }
    }

    @Test
    fun inboxFiltersAndSearch() {
        storedCustomer()
        acceptedJob()
        // The second job is open, with no coordinates or schedule, next to the accepted plumbing
        // job.
        runBlocking { customer.createJob("cleaning", "Deep clean the flat", "Two bedrooms", "JLT", null, null, null, 300.0, 400.0) }
        Device.launch {
            waitFor("Inbox"); tap("Inbox")
            waitFor("Deep clean the flat"); waitFor("Fix the kitchen tap")
            // The Active filter keeps the accepted job and drops the open one.
            tap("Active"); waitUntil { "Deep clean the flat" !in texts() }
            assertTrue("Fix the kitchen tap" in texts())
            // The search "clean" under All matches only the cleaning job's title.
            tap("All"); type("Search person, service, area or job ID", "clean")
            waitUntil { "Fix the kitchen tap" !in texts() }
            assertTrue("Deep clean the flat" in texts())
        }
    }

    @Test
    fun notificationsUpdateTheBadgeAndMarkRead() {
        storedCustomer()
        val job = acceptedJob()
        Device.launch {
            // The count is shown before Bilal writes. His message must raise it to 2.
            waitUntil { "1" in texts() }
            runBlocking { worker.sendMessage(job.id, "On my way", emptyList()) }
            waitUntil { "2" in texts() }
            openActivity()
            waitFor("Message from Bilal"); waitFor("Needs attention")
            assertTrue(texts().containsAll(listOf("Active work", "Fix the kitchen tap")))
            tap("Mark all read")
            waitFor("You are up to date")
            // The badge has gone; the one "1" left counts the active work.
            assertFalse("2" in texts())
            // Once all are read, exactly one "1" is left on the screen.
            assertEquals(1, texts().count { it == "1" })
        }
        // Marking everything read must also set readAt on every backend notification.
        assertTrue(runBlocking { customer.notifications() }.all { it.readAt != null })
    }

    @Test
    fun reservationShowsTheAssuranceTimeline() {
        storedCustomer()
        acceptedJob()
        Device.launch {
            waitFor("Inbox"); tap("Jobs")
            waitFor("Fix the kitchen tap"); tap("Open job")
            waitFor("View reservation"); tap("View reservation")
            waitFor("Assurance timeline")
            val shown = texts()
            // texts() lists labels in screen order, so the label after each step is that step's
            // state. An accepted job counts as confirmed, and arrival is next.
            assertEquals("Done", shown[shown.indexOf("Confirmed") + 1])
            assertEquals("Next", shown[shown.indexOf("Arrived") + 1])
        }
    }

    @Test
    fun calendarAddsTheJobToThePhoneAndMapsGiveDirections() {
        storedCustomer()
        // The schedule "2027-03-14T10:00" puts a dot on day 14 of March 2027.
        postedJob("2027-03-14T10:00")
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Calendar"); tap("Calendar")
            waitFor("March 2027"); tap("14 •")
            waitFor("Add to phone calendar"); tap("Add to phone calendar")
            // The calendar entry is an ACTION_INSERT intent that carries the job's title and area.
            // Robolectric records the intent rather than opening a calendar app.
            val calendar = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_INSERT, calendar.action)
            assertEquals("Fix the kitchen tap", calendar.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals("Dubai Marina", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
            tap("Google Maps"); waitFor("Directions"); tap("Directions")
            // The navigation URI is built from the job's coordinates.
            assertEquals("google.navigation:q=25.08,55.14", shadowOf(activity).nextStartedActivity.data.toString())
        }
    }

    @Test
    fun calendarMarksOnlyTheShownMonthsDaysAcrossTheYearEnd() {
        storedCustomer()
        // The job is due on the last day of 2026, so the next month is in another year.
        postedJob("2026-12-31T10:00")
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Calendar"); tap("Calendar")
            waitFor("December 2026")
            assertTrue("31 •" in texts())
            tap("Next"); waitFor("January 2027")
            // No day of January may carry a dot, although the job's date also ends in 31.
            assertFalse(texts().any { it.endsWith("•") })
        }
    }

    @Test
    fun switchBetweenCustomerAndWorkerExperience() {
        val store = storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Phone verified")
            tap("Worker")
            waitFor("Switched to Worker experience")
        }
        // The role switch must change both the backend role and the role in the cached local user.
        assertEquals("WORKER", runBlocking { customer.me() }.role)
        assertEquals(UserRole.Worker, localUserFromCacheJson(store.userSnapshot()!!)?.role)
    }

    @Test
    fun changeTheProfilePhoto() {
        storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Account"); tap("Account")
            waitFor("Change profile photo"); tap("Change profile photo"); pick(pngFile(300, 200))
            waitFor("Profile photo saved")
        }
        // The uploaded photo is stored as a backend media key, not as a local path.
        assertTrue(runBlocking { customer.me() }.avatarUrl!!.isBackendMediaKey())
    }

    @Test
    fun editTheDisplayName() {
        val store = storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Account"); tap("Account")
            // The field already holds "Amal", and type() adds to it, so the saved name becomes
            // "Amal Haddad".
            waitFor("Display name"); type("Display name", " Haddad"); tap("Save profile")
            waitFor("Profile saved")
        }
        assertEquals("Amal Haddad", runBlocking { customer.me() }.displayName)
        assertEquals("Amal Haddad", localUserFromCacheJson(store.userSnapshot()!!)?.name)
    }

    @Test
    fun addAndRevokeAPasskey() {
        storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Settings"); tap("Settings")
            waitFor("No passkey is registered yet."); tap("Add a passkey")
            waitFor("Passkey added to your account"); waitFor("Revoke")
            // Between add and revoke, the backend must hold exactly one passkey.
            assertEquals(1, runBlocking { customer.passkeys() }.size)
            tap("Revoke")
            waitFor("Passkey removed")
        }
        assertTrue(runBlocking { customer.passkeys() }.isEmpty())
    }

    @Test
    fun profileHubShowsTheAccountAndItsSections() {
        storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Phone verified")
            assertTrue(texts().containsAll(listOf("Amal", "+971500000042", "Customer", "Worker", "Plan and navigate")))
            waitFor("Account and trust"); waitFor("Account"); waitFor("Activity"); waitFor("Log out")
            tap("Verification"); waitFor("Back to profile")
            waitFor("Phone verified"); waitFor("Phone only"); waitFor("Badges are trust signals")
            tap("Trust Assurance"); waitFor("Masked chat")
        }
    }

    @Test
    fun logOut() {
        val store = storedCustomer()
        // The refresh token is taken before logging out so that the test can later show it no
        // longer works.
        val refreshToken = store.refreshToken()!!
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Log out"); tap("Log out")
            waitUntil { store.refreshToken() == null }
            assertFalse("Inbox" in texts())
        }
        // An anonymous client's refresh with the old token must fail, so logging out must also end
        // the session on the backend.
        assertTrue(runCatching { runBlocking { NeighborsBackend(server.baseUrl, { null }).refresh(refreshToken) } }.isFailure)
    }

    @Test
    fun deleteTheAccount() {
        val store = storedCustomer()
        Device.launch {
            waitFor("Inbox"); tap("Me"); waitFor("Account"); tap("Account")
            waitFor("Delete account"); tap("Delete account")
            waitFor("Delete your account?"); tap("Delete")
            waitUntil { store.refreshToken() == null }
        }
        // Deleting the account clears both stored tokens, and the old access token no longer reads
        // the profile.
        assertNull(store.accessToken())
        assertTrue(runCatching { runBlocking { customer.me() } }.isFailure)
    }

    @Test
    fun chatPayloadCarriesTheTextOrTheSharedPlace() {
        // Surrounding spaces are trimmed from plain text.
        assertEquals("Hello", ChatOutgoingMessage("  Hello ").encodeChatPayload())
        val location = ChatOutgoingMessage("", latitude = 25.0, longitude = 55.0, locationLabel = "JLT")
        // With no text, a shared place becomes "Shared location: " plus its label, and it is sent
        // as one LOCATION attachment with the same coordinates.
        assertEquals("Shared location: JLT", location.encodeChatPayload())
        assertEquals(listOf(BackendCreateMessageAttachment("LOCATION", latitude = 25.0, longitude = 55.0, label = "JLT")), location.toBackendAttachments(null))
    }

    @Test
    fun upsertReplacesAMessageByItsIdAndAppendsNewOnes() {
        val messages = mutableListOf<ChatMessage>()
        // m1 is replaced where it is, and m2 is appended, so the list ends as "Hi again", then
        // "Hello".
        messages.upsertMessageForJob(7, BackendMessage("m1", "job", "Amal", "Hi"))
        messages.upsertMessageForJob(7, BackendMessage("m1", "job", "Amal", "Hi again"))
        messages.upsertMessageForJob(7, BackendMessage("m2", "job", "Bilal", "Hello"))
        assertEquals(listOf("Hi again", "Hello"), messages.map { it.body })
    }

    @Test
    fun streamEventsMergeIntoTheBadgeCount() {
        fun event(id: String, readAt: String?) = BackendNotificationEvent(id, null, "MESSAGE", "t", "b", "SENT", null, readAt)
        val events = androidx.compose.runtime.mutableStateListOf<BackendNotificationEvent>()
        events.mergeNotificationEvent(BackendNotificationStreamEvent.Snapshot(listOf(event("n1", null), event("n2", "2026-01-01"))))
        events.mergeNotificationEvent(BackendNotificationStreamEvent.NotificationReceived(event("n3", null)))
        events.mergeNotificationEvent(BackendNotificationStreamEvent.NotificationReceived(event("n1", "2026-01-02")))
        // The expected order puts n3 ahead of the snapshot's entries and the re-received n1 ahead
        // of n3, with a single copy of n1. Only n3 is still unread, so the count is 1.
        assertEquals(listOf("n1", "n3", "n2"), events.map { it.id })
        assertEquals(1, unreadNotificationCount(events))
    }

    @Test
    fun inboxFiltersByUnreadStatusAndSearch() {
        fun job(id: Int, title: String, status: JobStatus) = LocalJob(id, title, "cleaning", "", "JLT", budget = "AED 1", schedule = "", customerName = "Amal", status = status, remoteId = "job$id")
        val jobs = listOf(job(1, "Tap", JobStatus.Open), job(2, "Sofa", JobStatus.InProgress), job(3, "Paint", JobStatus.Completed))
        // The unread notification names job "job1", which matches only Tap's remoteId, so Unread
        // keeps Tap.
        val unread = listOf(BackendNotificationEvent("n1", "job1", "MESSAGE", "t", "b", "SENT", null, null))
        assertEquals(listOf("Tap"), inboxJobs(jobs, unread, "Unread", "").map { it.title })
        assertEquals(listOf("Sofa"), inboxJobs(jobs, unread, "Active", "").map { it.title })
        assertEquals(listOf("Paint"), inboxJobs(jobs, unread, "Done", "").map { it.title })
        // Active keeps InProgress and Done keeps Completed, while "so" under All matches only
        // "Sofa".
        assertEquals(listOf("Sofa"), inboxJobs(jobs, unread, "All", "so").map { it.title })
    }
}

/*
 * Drives the app as a guest through the Device harness against a backend started locally for each
 * test, covering region and category browsing, service search, retry after a failed load, guest
 * access to a worker profile, the invite-code step, and Discover posts. Workers and posts are
 * seeded through API clients before Device.launch, so the first screen already lists them. The
 * last three tests call the filtering helpers guestVisibleServices, guestVisibleWorkers and
 * discoverPostsFrom directly, without a device.
 */
package com.elveno.app

import backend.BackendStandIn
import backend.Store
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

/** The guest marketplace (no stored session, so the app starts as a guest) and Discover. */
@RunWith(RobolectricTestRunner::class)
class GuestJobsTest {
    /**
     * Reassigned in errorStateRetries, so stopBackend always stops whichever server is current at
     * the end of the test.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        // Each test gets its own server instance, started before the key store replacement is
        // installed and before any launch.
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A worker who published a profile in [regionId] and whom the admin approved. */
    private fun approvedWorker(phone: String, name: String, regionId: String, category: String, headline: String) {
        // signIn with role WORKER and a region returns a session, and client wraps it so the calls
        // below act as that worker.
        val worker = server.client(server.signIn(phone, name, "WORKER", regionId = regionId))
        runBlocking {
            // The bio begins with the headline, which is the exact text viewWorkerAsGuest later
            // looks for on the profile screen.
            worker.updateWorkerProfile(headline, listOf(category), "PER_JOB", 150.0, "Marina", null, null, 10.0, "Weekdays",
                "$headline, ten years on the job.", null, emptyList(), listOf("English"), emptyList(), 10, true)
            val admin = server.adminClient("Neighbors Admin", null)
            // Approves every verification still pending review, not only this worker's; workers
            // approved by an earlier call in the same test are already past PENDING_REVIEW and are
            // skipped.
            admin.adminVerifications().filter { it.status == "PENDING_REVIEW" }.forEach { admin.reviewVerification(it.id, true, null) }
        }
    }

    @Test
    fun browseAsGuest_searchServices_pickRegion() {
        // One plumber in the Dubai region and one cleaner in the Abu Dhabi region, so switching
        // region must swap which worker is listed.
        approvedWorker("+971500000051", "Omar", "ae-dxb", "plumbing", "Leak fixes and pipe repair")
        approvedWorker("+971500000052", "Sara", "ae-auh", "home-cleaning", "Spotless flats")
        Device.launch {
            waitFor("Omar")
            listOf("Dubai", "Popular services", "Plumbing", "Popular nearby").forEach { waitFor(it) }
            assertFalse("Sara" in texts())
            // Opens the region picker; the option label joins the city and its currency.
            tap("Dubai")
            tap("Abu Dhabi | AED")
            waitFor("Sara")
            assertFalse("Omar" in texts())
            tap("Home repair")
            // Home repair has no approved worker in Abu Dhabi, so the empty-category message shows
            // instead of a list.
            waitFor("No approved workers are listed in this category yet.")
            tap("Cleaning")
            waitFor("Sara")
            // The search field is found by its placeholder here and by its current text at the
            // next type call, which appends: "clean" plus "zz" gives the "cleanzz" in the message.
            type("What service do you need?", "clean")
            waitFor("Matching services")
            assertTrue(texts().containsAll(listOf("Home cleaning", "Matching workers", "Sara")))
            // The Plumbing category does not match "clean", so it is hidden from the matching
            // services.
            assertFalse("Plumbing" in texts())
            type("clean", "zz")
            waitFor("No service matches \"cleanzz\". Try another word.")
            assertFalse("Sara" in texts())
        }
    }

    @Test
    fun errorStateRetries() {
        val port = server.port
        // Stopping the server before launch makes the app's first load fail, which shows Retry.
        server.stop()
        Device.launch {
            waitFor("Retry")
            // Restarted on the same port the app was launched against; the new server has no data,
            // so the worker is seeded again after it.
            server = BackendStandIn.start(port)
            approvedWorker("+971500000053", "Omar", "ae-dxb", "plumbing", "Leak fixes and pipe repair")
            tap("Retry")
            waitFor("Omar")
            assertFalse("Retry" in texts())
        }
    }

    @Test
    fun viewWorkerAsGuest_thenSignIn() {
        approvedWorker("+971500000054", "Omar", "ae-dxb", "plumbing", "Leak fixes and pipe repair")
        Device.launch {
            waitFor("Omar")
            tap("Omar")
            waitFor("Worker profile")
            assertTrue(texts().containsAll(listOf("Leak fixes and pipe repair, ten years on the job.", "Join the pilot", "Sign in")))
            back()
            waitFor("Popular nearby")
            tap("Omar")
            tap("Sign in")
            // Only checks that the app left both the profile and the listing, not which screen it
            // moved to.
            waitUntil { "Worker profile" !in texts() && "Popular nearby" !in texts() }
        }
    }

    @Test
    fun joinThePilotWithAnInviteCode() {
        approvedWorker("+971500000055", "Omar", "ae-dxb", "plumbing", "Leak fixes and pipe repair")
        Device.launch {
            waitFor("Omar")
            tap("Omar")
            tap("Join the pilot")
            waitUntil { "Worker profile" !in texts() && "Popular nearby" !in texts() }
        }
        // The second launch has a stored customer session, so it opens on the invite-code form
        // instead of the guest listing.
        storeOnDevice(server.signIn("+971500000057", "Amal", "CUSTOMER"))
        Device.launch {
            waitFor("Invite code")
            type("Invite code", "NOT-A-CODE")
            tap("Join the pilot")
            waitFor("This invite code is not valid")
            // Cleared first because type appends to the text already in the field.
            clear("Invite code")
            type("Invite code", Store.PILOT_INVITE_CODE)
            tap("Join the pilot")
            waitFor("Welcome to the Neighbors pilot")
            assertFalse("Invite code" in texts())
        }
    }

    @Test
    fun readDiscoverAndSafetyPosts() {
        val neighbor = server.client(server.signIn("+971500000056", "Amal", "CUSTOMER"))
        // Posted by a different customer than the one signed in on the device, so the post reaches
        // Discover through the backend.
        runBlocking { createCommunityPost(neighbor, "SAFETY_TIP", null, "Check the worker's badge", "Ask to see the approved badge in the app before a visit.") }
        storeOnDevice(server.signIn("+971500000058", "Huda", "CUSTOMER"))
        Device.launch {
            tap("Discover")
            waitFor("Curated updates and safety guidance.")
            // This tip is never created on the backend; it is one of the curated posts the app
            // supplies itself.
            tap("Avoid off-platform payments")
            waitFor("Keep bids, chat, and payment records inside Neighbors.")
            back()
            tap("Check the worker's badge")
            waitFor("Ask to see the approved badge in the app before a visit.")
        }
    }

    @Test
    fun searchFilterMatchesServiceNamesCaseInsensitively() {
        val services = listOf("Home repair", "Plumbing", "Home cleaning", "Deep cleaning")
        assertEquals(services, guestVisibleServices(services, "  "))
        // Matching trims the query and ignores case: " CLEAN " keeps "Home cleaning" and "Deep
        // cleaning" and drops "Home repair" and "Plumbing".
        assertEquals(listOf("Home cleaning", "Deep cleaning"), guestVisibleServices(services, " CLEAN "))
        assertEquals(emptyList<String>(), guestVisibleServices(services, "gardening"))
    }

    @Test
    fun workersFollowTheChosenCategoryAndTheSearch() {
        // Only the name and the single category vary; the name also fills the id field, and the
        // remaining fields are fixed values.
        fun worker(name: String, category: String) = BackendWorkerProfile(name, name, "ae-dxb", "$name's services", listOf(category), "PER_JOB", "100",
            "", null, null, "5", "", "", null, emptyList(), emptyList(), emptyList(), 1, "APPROVED", emptyList(), "4.8", 3, 10, "0", "0", true, emptyList())
        // One category, "Cleaning", holding one item with id "home-cleaning", which is Sara's
        // category.
        val catalog = BackendServiceCatalog("ae-dxb", "AED", "en", listOf(
            BackendServiceCatalogCategory("cleaning", "Cleaning", "cleaning", 0, 1, listOf(BackendServiceCatalogItem("home-cleaning", "Home cleaning", "cleaning", false, false, false, 0))),
        ))
        val workers = listOf(worker("Omar", "plumbing"), worker("Sara", "home-cleaning"))
        // A service name is resolved through the catalog to its item id "home-cleaning", so only
        // the worker with that category remains.
        assertEquals(listOf("Sara"), guestVisibleWorkers(workers, catalog, "Home cleaning", "").map { it.displayName })
        // A category name selects workers whose category is any item inside that catalog category.
        assertEquals(listOf("Sara"), guestVisibleWorkers(workers, catalog, "Cleaning", "").map { it.displayName })
        // Category and search both apply: Omar matches "omar" but is not in Cleaning, so nothing
        // is left.
        assertEquals(emptyList<String>(), guestVisibleWorkers(workers, catalog, "Cleaning", "omar"))
        // With no selection only the search applies, and the lower-case "omar" still matches
        // "Omar".
        assertEquals(listOf("Omar"), guestVisibleWorkers(workers, catalog, null, "omar").map { it.displayName })
    }

    @Test
    fun discoverPostsFollowTheCuratedTipsWithTheirRemoteIds() {
        val posts = discoverPostsFrom(listOf(BackendDiscoverPost("post_7", "ae-dxb", "Title", "Body", null)))
        // One remote post yields five entries numbered 1 to 5, so the curated posts come first and
        // the remote post is appended last.
        assertEquals(listOf(1, 2, 3, 4, 5), posts.map { it.id })
        assertEquals("Safety", posts.first().tag)
        assertEquals("post_7", posts.last().remoteId)
    }
}

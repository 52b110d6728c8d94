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

/** Worker jobs (jobs.md 37–49): a worker signed in on the device, customers and their jobs made through the client. */
@RunWith(RobolectricTestRunner::class)
class WorkerJobsTest {
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        BackendStandIn.useTrustStore()
        server = BackendStandIn.start()
        System.setProperty("neighbors.backendUrl", server.baseUrl)
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    private fun signIn(phone: String, name: String, role: String): NeighborsBackend = runBlocking {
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
}

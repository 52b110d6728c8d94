package com.elveno.app

import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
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

/** Jobs 1–2: the launch restores the stored session, refreshes it on a 401 and ends it when refused. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A customer who has onboarded and accepted the policies, stored on the device as the app stores a session. */
    private fun storedCustomer(accessToken: (BackendSession) -> String = { it.accessToken }): Pair<SecureSessionStore, BackendSession> =
        server.signIn("+971500000042", "Amal", "CUSTOMER").let { storeOnDevice(it, accessToken(it)) to it }

    @Test
    fun storedSessionRestoresIntoTheMainFrame() {
        storedCustomer()
        Device.launch {
            waitFor("Inbox")
            assertTrue(texts().containsAll(listOf("Home", "Jobs", "Inbox", "Me")))
        }
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheSessionKept() {
        val (store, session) = storedCustomer { "at_not_issued" }
        Device.launch { waitFor("Inbox") }
        val reopened = SecureSessionStore(RuntimeEnvironment.getApplication())
        assertFalse(reopened.accessToken() in listOf(null, "at_not_issued"))
        assertFalse(reopened.refreshToken() == session.refreshToken)
        assertEquals(store.userSnapshot()?.let(::localUserFromCacheJson)?.name, "Amal")
    }

    @Test
    fun refusedRefreshEndsInTheSignedOutState() {
        val (store, session) = storedCustomer { "at_not_issued" }
        runBlocking { NeighborsBackend(server.baseUrl, { null }).refresh(session.refreshToken) }
        Device.launch {
            waitUntil { SecureSessionStore(activity).refreshToken() == null }
            assertFalse("Inbox" in texts())
        }
        assertNull(store.refreshToken())
    }
}

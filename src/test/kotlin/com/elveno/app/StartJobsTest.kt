package com.elveno.app

import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
import java.util.concurrent.CountDownLatch
import keystore.AndroidKeyStoreStandIn
import kotlin.concurrent.thread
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

/** The launch restores the stored session, refreshes it on a 401 and ends it when refused. */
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
    fun acceptedPoliciesReachTheMainFrameWhenTheOnlineCheckLandsAfterTheConsentCheck() {
        val id = storedCustomer().second.user.id
        // The stand-in answers nothing until the startup's online check and the consent screen's status load both wait,
        // then the online check (/me, the one reader of createdAt) just after the status load.
        val user = server.store.users.getValue(id)
        server.store.users[id] = object : MutableMap<String, Any?> by user {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            override fun get(key: String): Any? = user[key].also { if (key == "createdAt") (server.store as Object).wait(300) }
        }
        val locked = CountDownLatch(1)
        val held = CountDownLatch(1)
        thread { synchronized(server.store) { locked.countDown(); held.await() } }
        locked.await()
        Device.launch {
            waitFor("Before you continue")
            held.countDown()
            // Both answers land before the next frame.
            Thread.sleep(1_000)
            waitFor("Inbox")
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

/*
 * Drives the app's Firebase messaging service and crash telemetry against the backend started by
 * BackendStandIn, then checks the backend's store and Robolectric's shadows. Reads of server.store
 * lock on the store, as the server does, so the test never reads it in the middle of a write. The
 * push test stores a signed-in session before launching the app. The telemetry test never launches
 * the app and calls the crash handler directly.
 */
package com.elveno.app

import android.app.NotificationManager
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import device.Device
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push tokens and notifications, crash capture and opt-in diagnostics. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private lateinit var server: BackendStandIn
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun newPushTokenIsRegisteredForTheSignedInUserAndAMessageShowsANotificationAndABadge() {
        val session = server.signIn("+971500000043", "Omar", "CUSTOMER").also { storeOnDevice(it, location = "Al Barsha") }
        Device.launch {
            waitFor("Inbox")
            val service = Robolectric.buildService(NeighborsFirebaseMessagingService::class.java).create().get()
            service.onNewToken("device-token-1")
            // Token registration reaches the backend asynchronously, so the test polls until a
            // stored token record carries this user's id.
            waitUntil { synchronized(server.store) { server.store.pushTokens.values.any { it["userId"] == session.user.id } } }

            service.onMessageReceived(RemoteMessage(mapOf("title" to "New bid", "body" to "Sara offered AED 120", "notificationId" to "n1")))
            // single() also checks that the one message posted exactly one notification.
            val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("New bid", shadowOf(shown).contentTitle)
            // The "1" is the in-app unread badge that the same message raises.
            waitFor("1")
        }
    }

    @Test
    fun diagnosticsStayLocalWithoutConsentAndCrashesFlushOnceWithIt() {
        PilotTelemetry.installCrashCapture(context)
        val crash = IllegalStateException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        PilotTelemetry.flush(context)
        // With consent off nothing may arrive, and the pause gives any upload time to land before
        // the empty check.
        Thread.sleep(500)
        assertTrue(synchronized(server.store) { server.store.telemetry.isEmpty() })

        PilotTelemetry.setAnalyticsEnabled(context, true)
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        PilotTelemetry.flush(context)
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(server.store) { server.store.telemetry.size } < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val types = synchronized(server.store) { server.store.telemetry.map { it["eventType"] } }
        // The two uploads can land in either order, so both lists are sorted. Two crashes were
        // captured, yet only one CLIENT_ERROR is expected.
        assertEquals(listOf("APP_OPEN", "CLIENT_ERROR").sorted(), types.map { it.toString() }.sorted())
        // Once the crash has been sent, the pending crash kept in these preferences is cleared.
        assertNull(context.getSharedPreferences("neighbors_diagnostics", 0).getString("pending_crash", null))
    }
}

package com.elveno.app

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

/** Verify my phone number by SMS, from the profile or when a marketplace write asks for it. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobsTest {
    private lateinit var server: BackendStandIn
    private lateinit var customer: NeighborsBackend

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A customer who signed in with Google (so no phone yet), onboarded and accepted the policies, stored on the device. */
    private fun storedGoogleCustomer(): SecureSessionStore {
        val session = server.signInWithGoogle("g-noor", "noor@example.com", "Noor", "CUSTOMER")
        customer = server.client(session)
        return storeOnDevice(session)
    }

    private fun Device.sentCode(): String {
        waitFor("Local test code: ")
        return texts().first { it.startsWith("Local test code: ") }.removePrefix("Local test code: ")
    }

    @Test
    fun verifyMyPhoneFromTheProfileAndWhenAJobPostAsksForIt() {
        val store = storedGoogleCustomer()
        Device.launch {
            // From the profile: the code is sent; a wrong code is refused; cancelled for now.
            waitFor("Inbox"); tap("Me"); waitFor("Phone not verified"); tap("Verify")
            waitFor("Verify phone"); type("Phone number", "971500000077"); tap("Send code")
            val code = sentCode()
            type("Code", if (code == "000000") "111111" else "000000"); tap("Verify")
            waitFor("The code is not correct")
            tap("Cancel")
            // A job post the backend refuses until the phone is verified opens the verification.
            tap("Home"); waitFor("Post a job"); tap("Post a job")
            type("Job title", "Leaking sink")
            type("Describe the problem and what help you need", "Water pools under the kitchen sink")
            type("Estimated price", "100-150")
            tap("plumbing"); tap("Publish job")
            waitFor("Verify phone"); type("Phone number", "971500000077"); tap("Send code")
            type("Code", sentCode()); tap("Verify")
            waitFor("Phone verified")
            tap("Me"); waitFor("+971500000077")
            assertFalse("Verify" in texts())
        }
        val me = runBlocking { customer.me() }
        assertTrue(me.phoneVerified)
        assertEquals("+971500000077", me.phoneE164)
        assertEquals(true, localUserFromCacheJson(store.userSnapshot()!!)?.phoneVerified)
    }
}

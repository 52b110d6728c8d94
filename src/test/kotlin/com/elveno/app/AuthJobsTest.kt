/*
 * Drives the sign-in, account creation and consent screens on a Robolectric device against a
 * backend that is started fresh for each test, then checks what the device stored through
 * SecureSessionStore and what the server reports. Helpers create server accounts through signIn,
 * reach the sign-in screen from the guest start, and read the stored user back from its cached
 * JSON. Setup clears the device's Google account, so only the Google test has one. The last group
 * checks OTP input filtering and how errors map to user messages.
 */
package com.elveno.app

import androidx.compose.runtime.mutableStateOf
import androidx.credentials.CredentialManager
import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in, account creation and consent, from MainActivity on the device against the backend
 * stand-in. With no stored session the app starts as a guest, whose "Sign in" opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Assigned in startBackend, so any read before setup runs throws.
     */
    private lateinit var server: BackendStandIn
    /**
     * Read from RuntimeEnvironment on each access, so it always returns the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Each test gets a new backend, so accounts and sessions never carry over between tests;
        // stopBackend shuts it down afterwards.
        server = BackendStandIn.startForApp()
        // Installed during setup, so it is in place before the app or any SecureSessionStore runs
        // in the test.
        AndroidKeyStoreStandIn.install()
        // Reset so no earlier test's Google account remains; the Google test sets its own only
        // after the sign-in screen is showing.
        CredentialManager.googleAccount = null
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Its token supplier returns null, so requests carry no access token; it is used for refresh,
     * which takes the refresh token as an argument.
     */
    private val anonymous get() = NeighborsBackend(server.baseUrl, { null })

    /** An account with [phone], signed in through the real client, whose setup (done in onboarding) the device keeps. */
    private fun account(phone: String, name: String, regionId: String = "ae-dxb"): BackendSession = server.signIn(phone, name, "CUSTOMER", acceptPolicies = false, regionId).also {
        // Saves location and language under the key derived from the server user, so a later
        // sign-in as this user finds the setup already on the device.
        SecureSessionStore(app).saveUserSetup(it.user.toLocalUser().setupKey(), "Dubai Marina", "English")
    }

    /** Launches the app on the sign-in screen (see the class comment) and runs [block] there. */
    private fun <T> atSignIn(block: Device.() -> T): T = Device.launch {
        // The guest start shows a Sign in entry; the wait makes sure it is on screen before the
        // tap.
        waitFor("Sign in")
        tap("Sign in")
        // The block runs only once the sign-in title is showing, and its result becomes the result
        // of launch.
        waitFor("Sign into Sample Market")
        block()
    }

    /**
     * Returns null until a user snapshot is saved, so waitUntil on storedUser()?.name keeps
     * polling until sign-in writes one.
     */
    private fun storedUser() = SecureSessionStore(app).userSnapshot()?.let(::localUserFromCacheJson)

    @Test
    fun browseFromSignInGoesBackToGuest() = atSignIn {
        // Previewing as a guest must leave the sign-in screen without saving a refresh token.
        tap("Preview marketplace demo")
        waitUntil { "Sign into Sample Market" !in texts() }
        assertNull(SecureSessionStore(activity).refreshToken())
    }

    @Test
    fun chosenRegionIsTheNewAccountsRegion() = atSignIn {
        // The region picker starts on Dubai. Tapping it lists London, and the later check that Abu
        // Dhabi is gone confirms the list closed with London chosen.
        waitFor("Dubai")
        tap("Dubai")
        waitFor("London")
        tap("London")
        waitUntil { "London" in texts() && "Abu Dhabi" !in texts() }
        type("Your name", "Lina")
        tap("Create account with passkey")
        waitUntil { storedUser()?.name == "Lina" }
        // The new account takes the chosen region, gb-lon, which shows as London with GBP.
        assertEquals("gb-lon", storedUser()?.regionId)
        assertEquals("London" to "GBP", storedUser()?.let { it.region to it.currency })
    }

    @Test
    fun phoneOtpSignInSavesTheSessionAndOpensOnboarding() {
        // The account is created in gb-lon, so the region and currency seen after sign-in must
        // come from the server account, not from the screen's default.
        account("+971500000042", "Amal", "gb-lon")
        atSignIn {
            type("Mobile number", "+971500000042")
            tap("Send OTP")
            // The code is typed only after the local OTP notice appears, so devCode() is read once
            // a code has been issued.
            waitFor("Local backend OTP: ")
            type("Verification code", devCode())
            tap("Verify")
            waitFor("Set up Neighbors")
        }
        assertEquals("Amal", storedUser()?.name)
        assertEquals("London" to "GBP", storedUser()?.let { it.region to it.currency })
        // A refresh through the tokenless client, using the saved token, shows the session is
        // valid on the server and belongs to the same phone.
        val refreshed = runBlocking { anonymous.refresh(SecureSessionStore(app).refreshToken()!!) }
        assertEquals("+971500000042", refreshed.user.phoneE164)
    }

    @Test
    fun googleSignInCreatesTheAccountFromTheDevicesGoogleAccount() = atSignIn {
        // This is set after launch but before the tap, so the credential request finds this
        // account.
        CredentialManager.googleAccount = CredentialManager.GoogleAccount("noor@example.com", "Noor")
        tap("Continue with Google")
        waitUntil { storedUser()?.name == "Noor" }
        assertNotNull(SecureSessionStore(activity).refreshToken())
    }

    @Test
    fun passkeySignInWithThePasskeyOnTheDevice() {
        // Registers a passkey for Rami in ae-dxb through the client before launch, so the sign-in
        // button has a passkey to use.
        runBlocking { registerPasskey(anonymous, CredentialAuthClient(app), mutableStateOf("ae-dxb"), mutableStateOf("Rami")) }
        atSignIn {
            tap("Sign in with passkey")
            waitFor("Set up Neighbors")
        }
        assertEquals("Rami", storedUser()?.name)
    }

    @Test
    fun createAccountWithPasskey() = atSignIn {
        type("Your name", "Sara")
        tap("Create account with passkey")
        waitUntil { storedUser()?.name == "Sara" }
        // A client that sends the stored access token reads the account from the server; with no
        // region picked, the account gets ae-dxb.
        val signedIn = runBlocking { NeighborsBackend(server.baseUrl, { SecureSessionStore(activity).accessToken() }).me() }
        assertEquals("Sara", signedIn.displayName)
        assertEquals("ae-dxb", signedIn.regionId)
    }

    @Test
    fun recoverAccountByPhone() {
        account("+971500000077", "Hadi")
        atSignIn {
            // The number is typed without its plus sign, while the account was created as
            // +971500000077.
            type("Verified phone number", "971500000077")
            tap("Recover account with phone")
            waitFor("Local backend OTP: ")
            type("6-digit code", devCode())
            tap("Verify")
            waitFor("Before you continue")
        }
        assertEquals("Hadi", storedUser()?.name)
    }

    @Test
    fun emailIdentityFormShowsAndReturns() = atSignIn {
        tap("Continue with Email")
        waitFor("Email on Better Auth")
        type("Email address", "amal@example.com")
        // The typed address is echoed back, and Back must return to the list of sign-in options.
        assertTrue("amal@example.com" in texts())
        tap("Back to sign-in options")
        waitFor("Continue with Phone")
    }

    @Test
    fun consentShowsDocumentsAndSignOutEndsTheSessionOnTheServer() {
        // Policies are not accepted on the server, so launch stops at the consent screen and not
        // at the Inbox.
        val session = server.signIn("+971500000055", "Omar", "CUSTOMER", acceptPolicies = false).also { storeOnDevice(it) }
        Device.launch {
            waitFor("Privacy notice")
            tap("Terms of service")
            // Opening the terms starts an activity that views the backend's /legal/terms URL.
            assertEquals("${server.baseUrl}/legal/terms", shadowOf(activity).nextStartedActivity.dataString)
            // The main frame stays hidden while consent is pending.
            assertFalse("Inbox" in texts())
            tap("Sign out")
            waitFor("Sign into Sample Market")
            // waitUntil allows for the device's refresh token being cleared after sign-out rather
            // than at once.
            waitUntil { SecureSessionStore(activity).refreshToken() == null }
        }
        // The server refuses the old refresh token, so refresh throws and runCatching reports a
        // failure.
        assertTrue(runCatching { runBlocking { anonymous.refresh(session.refreshToken) } }.isFailure)
    }

    @Test
    fun acceptedPoliciesContinueToTheMainFrame() {
        // acceptPolicies keeps its default here, and unlike the consent test the app opens
        // straight on the Inbox.
        storeOnDevice(server.signIn("+971500000056", "Mona", "CUSTOMER"))
        Device.launch { waitFor("Inbox") }
    }

    // Rules

    @Test
    fun otpFieldKeepsSixDigitsOnlyAndAWrongCodeIsRefused() {
        account("+971500000043", "Yara")
        atSignIn {
            type("Mobile number", "+971500000043")
            tap("Send OTP")
            waitFor("Local backend OTP: ")
            // Only digits are kept and cut to six: the input has the digits 00000009, which
            // becomes 000000, a code the backend refuses.
            type("Verification code", "0-0 0a00009")
            assertTrue("000000" in texts())
            tap("Verify")
            waitFor("The code is not correct")
            assertFalse("Before you continue" in texts())
        }
    }

    @Test
    fun signInErrorsMapToTheUsersMessage() {
        // A BackendException shows its own message, an IOException gets the generic connection
        // message, and any other error falls back to the default passed in.
        assertEquals("The code is not correct", authErrorMessage(BackendException("The code is not correct", 400, "OTP_INVALID")))
        assertEquals("Authentication could not be completed. Check your connection and try again.", authErrorMessage(java.io.IOException("reset")))
        assertEquals("OTP request failed", userMessage(IllegalStateException(), "OTP request failed"))
    }
}

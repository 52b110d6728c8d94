/*
 * Checks SecureSessionStore on Robolectric's application context. A session written by one
 * instance is read back by a fresh one and never appears in plain form in the backing preferences.
 * Onboarding progress is kept per user id. An oversized chat snapshot is refused without anything
 * being written.
 */
package com.elveno.core.security

import android.app.Application
import android.content.Context
import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureSessionStoreTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        // Installed before each test, ahead of taking the context and creating any store.
        AndroidKeyStoreStandIn.install()
        context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun sessionIsStoredEncryptedAndReadBackByANewStoreUntilCleared() {
        SecureSessionStore(context).saveSession("access-1", "refresh-1", """{"name":"Amal"}""")

        val reopened = SecureSessionStore(context)
        assertEquals("access-1", reopened.accessToken())
        assertEquals("refresh-1", reopened.refreshToken())
        assertEquals("""{"name":"Amal"}""", reopened.userSnapshot())
        // Mode 0 is MODE_PRIVATE. The check scans every raw entry: no key may contain "access" and
        // no value may contain the token text, so both names and values must be stored
        // transformed.
        val raw = context.getSharedPreferences("neighbors_secure_session", 0).all
        assertFalse(raw.keys.any { "access" in it } || raw.values.any { "access-1" in it.toString() })

        reopened.clear()
        assertNull(SecureSessionStore(context).accessToken())
    }

    @Test
    fun onboardingProgressIsKeptPerUserUntilCleared() {
        val store = SecureSessionStore(context)
        store.saveOnboardingProgress("user-a", 2, "WORKER")

        assertEquals(2, store.onboardingStep("user-a"))
        assertEquals("WORKER", store.onboardingRole("user-a"))
        // An unknown user reads step 0, the same as a cleared user, while the role of a cleared
        // user reads null.
        assertEquals(0, store.onboardingStep("user-b"))
        store.clearOnboardingProgress("user-a")
        assertEquals(0, store.onboardingStep("user-a"))
        assertNull(store.onboardingRole("user-a"))
    }

    @Test
    fun chatSnapshotOverTheByteLimitIsRefusedAndNothingIsWritten() {
        val store = SecureSessionStore(context)
        // U+20AC takes three bytes in UTF-8, so this string is 200,000 chars but 600,000 bytes.
        val tooLarge = "\u20ac".repeat(200_000)

        assertTrue(runCatching { store.saveChatSnapshot("user-a", "job-1", tooLarge) }.exceptionOrNull() is IllegalArgumentException)
        assertNull(store.chatSnapshot("user-a", "job-1"))
        store.saveChatSnapshot("user-a", "job-1", "[]")
        assertEquals("[]", store.chatSnapshot("user-a", "job-1"))
        // The timestamp is kept per user and job; a positive value shows the save stamped it.
        assertTrue(store.chatSnapshotTime("user-a", "job-1") > 0)
    }
}

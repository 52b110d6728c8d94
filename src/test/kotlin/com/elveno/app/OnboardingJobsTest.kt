/*
 * Drives onboarding on a device for a user signed in with an empty name and policies not accepted,
 * whose session is stored without a location. Tests cover the role choice and step counts,
 * customer and worker setups saved to the backend and to SecureSessionStore, resuming after a
 * relaunch, validation messages and the name cap, and reading back stored progress. DeviceGeocoder
 * is registered as the Geocoder shadow through @Config, so gpsAt decides the place name that the
 * GPS button fills in.
 */
package com.elveno.app

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import backend.BackendStandIn
import com.elveno.core.security.SecureSessionStore
import device.Device
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A new user chooses a role, sets up as customer or worker, and resumes after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class OnboardingJobsTest {
    private lateinit var server: BackendStandIn
    private lateinit var session: BackendSession
    /**
     * A 40 by 40 PNG made for each test instance and used wherever a photo is picked.
     */
    private val photo = pngFile(40, 40)

    @Before
    fun signInNewUser() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
        session = server.signIn("+971500000077", "", "CUSTOMER", acceptPolicies = false)
        storeOnDevice(session, location = null)
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * A fresh store over the application context, reading what the app wrote during the launch.
     */
    private fun store() = SecureSessionStore(RuntimeEnvironment.getApplication())

    /** The device's GPS fix, and the place name its geocoder gives for it. */
    private fun Device.gpsAt(area: String, city: String) {
        // Grants fine location, simulates a fix, then sets the geocoder's answer; the geocoder
        // ignores the coordinates, so area "Dubai Marina" with city "Dubai" shows as "Dubai
        // Marina, Dubai".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.08; longitude = 55.14; time = System.currentTimeMillis() }
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        DeviceGeocoder.addresses = listOf(Address(Locale.US).apply { subLocality = area; locality = city })
    }

    @Test
    fun chooseHireHelpOrEarnByWorking() = Device.launch {
        waitFor("Hire help")
        assertTrue("Earn by working" in texts())
        tap("Earn by working")
        tap("Continue")
        waitFor("Your worker profile")
        // The worker path has six steps and the customer path four.
        assertTrue("Step 2 of 6" in texts())
        back()
        tap("Hire help")
        tap("Continue")
        waitFor("Your basics")
        assertTrue("Step 2 of 4" in texts())
    }

    @Test
    fun customerSetupIsSavedToTheBackendAndTheDevice() {
        Device.launch {
            waitFor("Hire help")
            tap("Hire help")
            tap("Continue")
            type("Name", "Amal")
            tap("A")
            pick(photo)
            tap("Change language")
            tap("Arabic")
            tap("Continue")
            waitFor("Where do you need help?")
            gpsAt("Dubai Marina", "Dubai")
            tap("Use GPS")
            waitFor("Dubai Marina, Dubai")
            // Choosing Abu Dhabi after the GPS fill sets the region to ae-auh, while the GPS text
            // is still stored as the setup location.
            tap("Abu Dhabi")
            tap("Continue")
            waitFor("What do you need most?")
            tap("Cleaning")
            tap("Masked chat")
            tap("Finish")
            waitUntil { "What do you need most?" !in texts() }
        }
        val me = runBlocking { server.client(session).me() }
        assertEquals("Amal", me.displayName)
        assertEquals("ae-auh", me.regionId)
        assertNotNull(me.avatarUrl)
        // The store keys setup values by a key derived from the signed-in user.
        val key = session.user.toLocalUser().setupKey()
        assertEquals("Dubai Marina, Dubai", store().setupLocation(key))
        assertEquals("Arabic", store().setupLanguage(key))
        // The user snapshot cached by the app no longer needs onboarding after Finish.
        assertFalse(needsOnboarding(localUserFromCacheJson(store().userSnapshot()!!)!!))
    }

    @Test
    fun workerSetupIsSavedToTheWorkerProfile() {
        Device.launch {
            waitFor("Hire help")
            tap("Earn by working")
            tap("Continue")
            type("Name", "Bilal")
            type("Skill headline", "Phone repair technician")
            tap("Continue")
            waitFor("Your skills")
            tap("Home repair")
            type("Years", "7")
            type("Tools", "Multimeter, Soldering iron")
            tap("Continue")
            waitFor("Where you work")
            gpsAt("Al Barsha", "Dubai")
            tap("Use GPS")
            waitFor("Al Barsha, Dubai")
            type("Service area", " South")
            // Sets a 25 km service radius, read back as 25.0.
            tap("25km")
            tap("Continue")
            waitFor("Availability and price")
            tap("Choose")
            tap("Weekdays")
            tap("Save")
            tap("Hourly")
            type("Your rate", "80")
            tap("Continue")
            waitFor("Trust setup")
            assertTrue("Admin approval required" in texts())
            type("Work bio", "I repair phones and tablets.")
            tap("Add photo")
            pick(photo)
            tap("Finish")
            waitUntil { "Trust setup" !in texts() }
        }
        val profile = runBlocking { server.client(session).myWorkerProfile() }
        assertEquals("Phone repair technician", profile.headline)
        // The "Home repair" chip is saved as the category id "home-repair".
        assertEquals(listOf("home-repair"), profile.categories)
        assertEquals("HOURLY", profile.rateType)
        assertEquals(80.0, profile.baseRate.toDouble(), 0.0)
        // Only weekdays were picked, yet the saved availability carries a 09:00-18:00 window the
        // test never typed.
        assertEquals("Mon, Tue, Wed, Thu, Fri 09:00-18:00", profile.availability)
        assertEquals(25.0, profile.serviceRadiusKm.toDouble(), 0.0)
        // Typing after the GPS fill keeps the text and drops the coordinates.
        assertTrue("Al Barsha, Dubai" in profile.serviceArea && " South" in profile.serviceArea)
        assertNull(profile.latitude)
        // The comma-separated tools text is split into trimmed entries.
        assertEquals(listOf("Multimeter", "Soldering iron"), profile.tools)
        assertEquals(7, profile.yearsExperience)
        assertEquals(1, profile.galleryUrls.size)
        // The session was signed in as CUSTOMER, so finishing the worker path changed the role on
        // the backend.
        assertEquals("WORKER", runBlocking { server.client(session).me() }.role)
    }

    @Test
    fun onboardingResumesWhereTheUserLeftOff() {
        Device.launch {
            waitFor("Hire help")
            tap("Earn by working")
            tap("Continue")
            waitFor("Your worker profile")
        }
        // The relaunch resumes on the worker basics step, not on the role choice.
        Device.launch {
            waitFor("Your worker profile")
            assertTrue("Step 2 of 6" in texts())
            type("Name", "Bilal")
            type("Skill headline", "Phone repair technician")
            tap("Continue")
            waitFor("Your skills")
        }
        // Only the step and the role are stored, so a restart past the basics asks for them again.
        Device.launch {
            waitFor("Your worker profile")
            assertTrue("Step 2 of 6" in texts())
        }
    }

    @Test
    fun anIncompleteStepDoesNotAdvanceAndTheNameIsCapped() = Device.launch {
        waitFor("Hire help")
        tap("Continue")
        // Continue without a role shows a message and stays on step 1.
        waitFor("Choose what you want to do first.")
        assertTrue("Step 1 of 4" in texts())
        tap("Hire help")
        tap("Continue")
        tap("Continue")
        waitFor("Enter your name (at least 2 characters).")
        type("Name", "x".repeat(100))
        // One hundred characters are typed but only 80 are kept.
        assertTrue("x".repeat(80) in texts())
        tap("Continue")
        waitFor("Where do you need help?")
        tap("Continue")
        waitFor("Add your location.")
    }

    @Test
    fun storedProgressIsReadBackAndAStoredAdminRoleDropped() {
        val store = store()
        // The role is stored as its API string, and the step and role are read back as a pair.
        store.saveOnboardingProgress("usr_1", 3, UserRole.Worker.toApiRole())
        assertEquals(3 to UserRole.Worker, loadStoredOnboarding(store, "usr_1"))
        store.saveOnboardingProgress("usr_2", 2, "ADMIN")
        // The step survives but the ADMIN role loads as null.
        assertEquals(2 to null, loadStoredOnboarding(store, "usr_2"))
    }
}

/** The device's geocoder (Robolectric's ShadowGeocoder keeps its answers per instance, out of a test's reach). */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        // Kept in the companion object, so every Geocoder instance shares it and gpsAt can set it
        // from the test.
        var addresses = emptyList<Address>()
    }
}

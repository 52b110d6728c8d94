package com.elveno.app

import backend.BackendStandIn
import backend.Store
import com.elveno.core.security.SecureSessionStore
import device.Device
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The job tests' accounts: signed in on the backend stand-in through the real client, and stored on the device. */

/** A client that sends [session]'s access token. */
fun BackendStandIn.client(session: BackendSession) = NeighborsBackend(baseUrl, { session.accessToken })

/** Signs in with the phone code the stand-in hands back; with [acceptPolicies], then accepts the current policies. */
fun BackendStandIn.signIn(phone: String, name: String?, role: String?, acceptPolicies: Boolean = true, regionId: String = "ae-dxb"): BackendSession =
    runBlocking {
        val anonymous = NeighborsBackend(baseUrl, { null })
        val challenge = anonymous.requestOtp(phone, regionId)
        anonymous.verifyOtp(challenge.challengeId, challenge.devOtp!!, name, role).also { if (acceptPolicies) client(it).acceptCurrentPolicies() }
    }

/** The seeded admin ([Store.ADMIN_PHONE]) signed in: the admin's client. */
fun BackendStandIn.adminClient(name: String? = null, role: String? = null, acceptPolicies: Boolean = true) =
    client(signIn(Store.ADMIN_PHONE, name, role, acceptPolicies))

/** Signs in with the device's Google account (claims carrying the stand-in's nonce), then accepts the current policies. */
fun BackendStandIn.signInWithGoogle(sub: String, email: String, name: String, role: String): BackendSession = runBlocking {
    val anonymous = NeighborsBackend(baseUrl, { null })
    val options = anonymous.googleOptions("ae-dxb", role)
    val claims = """{"sub":"$sub","email":"$email","name":"$name","nonce":"${options.nonce}"}"""
    anonymous.completeGoogle(options.challengeId, Base64.getUrlEncoder().encodeToString(claims.toByteArray()))
        .also { client(it).acceptCurrentPolicies() }
}

/** Stores [session] on the device as the app does, after the setup done in onboarding at [location] (null: not onboarded yet). */
fun storeOnDevice(session: BackendSession, accessToken: String = session.accessToken, location: String? = "Dubai Marina"): SecureSessionStore {
    val user = session.user.toLocalUser()
    return SecureSessionStore(RuntimeEnvironment.getApplication()).apply {
        if (location != null) saveUserSetup(user.setupKey(), location, "English")
        saveSession(accessToken, session.refreshToken, user.toCacheJson())
    }
}

/** A black PNG of [width] × [height] in a temp file, as the photo picker hands it over. */
fun pngFile(width: Int, height: Int): File = File.createTempFile("photo", ".png").also {
    ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it)
    it.deleteOnExit()
}

/** The code the phone sign-in form shows from the stand-in. */
fun Device.devCode(): String = texts().first { it.startsWith("Local backend OTP: ") }.removePrefix("Local backend OTP: ")

/** From the guest screen: opens sign-in and signs [phone] in by the code the stand-in hands back. */
fun Device.signInByPhone(phone: String) {
    waitFor("Sign in")
    tap("Sign in")
    type("Mobile number", phone)
    tap("Send OTP")
    waitFor("Local backend OTP: ")
    type("Verification code", devCode())
    tap("Verify")
}

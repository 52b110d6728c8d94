/*
 * Checks NeighborsBackend's HTTP handling against an in-process JDK HttpServer: refresh and retry
 * on 401, session expiry when the refresh fails, mapping of error bodies, lenient JSON parsing, a
 * raw PATCH request, and the two-step media upload. Every request the server receives is recorded
 * in seen, and each test asserts on its method, path, headers and body. The token and session
 * callbacks write into fields, so a test can see which token was sent and whether a refresh or an
 * expiry happened.
 */
package com.elveno.app

import android.graphics.Bitmap
import com.elveno.core.network.NeighborsApiClient
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application, so the app's own Application class is not used for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NeighborsBackendTest {
    /**
     * The body is read in full before the reply is computed, so tests can decode it afterwards.
     */
    private data class Seen(val method: String, val path: String, val authorization: String?, val contentType: String?, val body: ByteArray)

    /**
     * Port 0 lets the OS pick a free port; JUnit builds a new instance for each test, so each test
     * has its own started server and empty seen list.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val seen = mutableListOf<Seen>()

    /**
     * Swapped by onSessionRefreshed, so a retried request reads the new token from the same
     * provider.
     */
    private var accessToken = "old"
    private val refreshed = mutableListOf<BackendSession>()
    private var expired = 0

    /**
     * The main client reads the current accessToken; refreshClient gets a null token, which is why
     * the refresh call carries no Authorization header.
     */
    private val backend = NeighborsBackend(
        tokenProvider = { accessToken },
        refreshTokenProvider = { "refresh-1" },
        onSessionRefreshed = { refreshed += it; accessToken = it.accessToken },
        onSessionExpired = { expired++ },
        client = NeighborsApiClient(baseUrl, { accessToken }),
        refreshClient = NeighborsApiClient(baseUrl, { null }),
    )

    @After
    fun stop() = server.stop(0)

    private fun respond(path: String, reply: (Seen) -> Pair<Int, String>) {
        // createContext matches by path prefix; the request is recorded before reply runs.
        server.createContext(path) { exchange ->
            val request = Seen(
                exchange.requestMethod,
                exchange.requestURI.path,
                exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestHeaders.getFirst("Content-Type"),
                exchange.requestBody.readBytes(),
            )
            seen += request
            val (status, body) = reply(request)
            val bytes = body.toByteArray()
            // A length of -1 tells HttpExchange there is no body, which covers the empty replies.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * rating is a JSON number here but is expected back as the string "4.8".
     */
    private val user = """{"id":"u1","displayName":"Amal","role":"CUSTOMER","rating":4.8}"""

    @Test
    fun refreshesOn401ThenRetriesOnce() = runBlocking {
        // /me keeps answering 401 until a request carries the refreshed token "new".
        respond("/me") { if (it.authorization == "Bearer new") 200 to user else 401 to """{"message":"Expired"}""" }
        respond("/auth/refresh") { 200 to """{"accessToken":"new","refreshToken":"refresh-2","user":$user}""" }

        val me = backend.me()

        assertEquals("Amal", me.displayName)
        assertEquals("4.8", me.rating)
        // One failure, one refresh, one retry; no second refresh happens.
        assertEquals(listOf("/me", "/auth/refresh", "/me"), seen.map { it.path })
        // The refresh call carries the refresh token in its body and no access token.
        assertNull(seen[1].authorization)
        assertEquals("""{"refreshToken":"refresh-1"}""", seen[1].body.decodeToString())
        assertEquals("refresh-2", refreshed.single().refreshToken)
        assertEquals(0, expired)
    }

    @Test
    fun sessionExpiresWhenRefreshIsRejected() = runBlocking {
        // The error carries a code, which the thrown exception must keep.
        respond("/me") { 401 to """{"message":"Expired","code":"TOKEN_EXPIRED"}""" }
        respond("/auth/refresh") { 401 to """{"message":"Refresh token revoked"}""" }

        val error = runCatching { backend.me() }.exceptionOrNull() as BackendException

        // The error of the original request is thrown, not the refresh error.
        assertEquals("Expired", error.message)
        assertEquals(401, error.statusCode)
        assertEquals("TOKEN_EXPIRED", error.errorCode)
        // A rejected refresh fires onSessionExpired once and never fires onSessionRefreshed.
        assertEquals(1, expired)
        assertTrue(refreshed.isEmpty())
    }

    @Test
    fun errorBodiesMapToBackendException() = runBlocking {
        respond("/jobs/j1/bids") { 403 to """{"message":"Verify your phone first","code":"PHONE_VERIFICATION_REQUIRED"}""" }
        // An empty 500 body falls back to a generic message built from the status code.
        respond("/jobs/j2/bids") { 500 to "" }

        val coded = runCatching { backend.createBid("j1", 40.0, "Tomorrow") }.exceptionOrNull() as BackendException
        assertEquals("Verify your phone first", coded.message)
        assertEquals(403, coded.statusCode)
        assertEquals("PHONE_VERIFICATION_REQUIRED", coded.errorCode)

        val blank = runCatching { backend.createBid("j2", 40.0, "Tomorrow") }.exceptionOrNull() as BackendException
        assertEquals("Backend request failed with HTTP 500", blank.message)
        assertNull(blank.errorCode)
        // Errors other than 401 leave the session alone.
        assertEquals(0, expired)
    }

    @Test
    fun parsersReadServerShapedJsonIncludingSupersetReplies() = runBlocking {
        // A fragment without braces, spliced into both replies; coordinates and budgets mix JSON
        // numbers with numeric strings to check that both parse.
        val job = """"id":"j1","customerId":"u1","regionId":"ae-dxb","category":"plumbing","title":"Fix sink",
            "description":"Leaks","locationLabel":"Marina","latitude":25.08,"longitude":"55.14","budgetMin":100,
            "budgetMax":"150.5","status":"IN_PROGRESS","media":[{"id":"m1","mimeType":"image/jpeg","status":"READY","sizeBytes":null}]"""
        // An arrival check-in answers with the job plus the arrival fields (backend-api.md §5).
        respond("/jobs/j1/arrival-check-ins") {
            200 to """{$job,"jobId":"j1","workerId":"w1","arrivedAt":"2026-01-02T10:00:00Z","telemetrySummary":"GPS ok"}"""
        }
        // Admin jobs carry both "status" and "jobStatus".
        respond("/admin/jobs") {
            200 to """[{$job,"jobStatus":"OPEN","customerName":"Amal","customerPhone":"+971500000000","moderationStatus":"PENDING"}]"""
        }

        val arrived = backend.arrivalCheckIn("j1", 25.08, 55.14, "Marina")
        // latitude arrived as a number and longitude as the string "55.14"; both parse to the same
        // doubles.
        assertEquals(25.08, arrived.latitude!!, 0.0)
        assertEquals(55.14, arrived.longitude!!, 0.0)
        // budgetMax stays a string, keeping "150.5" exactly.
        assertEquals("150.5", arrived.budgetMax)
        assertEquals("IN_PROGRESS", arrived.status)
        assertNull(arrived.media.single().sizeBytes)
        assertEquals("""{"latitude":25.08,"longitude":55.14,"locationLabel":"Marina"}""", seen.last().body.decodeToString())

        // The reply has no moderationNotes field, so it parses to an empty string; jobStatus is
        // kept apart from status.
        val adminJob = backend.adminJobs("  ", null, 20).single()
        assertEquals("OPEN", adminJob.jobStatus)
        assertEquals("PENDING", adminJob.moderationStatus)
        assertEquals("", adminJob.moderationNotes)
    }

    @Test
    fun communityPatchIsSentAsPatch() = runBlocking {
        respond("/community/posts/p1") { 200 to """{"ok":true}""" }

        val reply = backend.communityRequest("PATCH", "/community/posts/p1", """{"title":"New"}""")

        assertEquals("""{"ok":true}""", reply)
        assertEquals("PATCH", seen.single().method)
        assertEquals("""{"title":"New"}""", seen.single().body.decodeToString())
    }

    @Test
    fun uploadReservesThenPutsTheCompressedBytes() = runBlocking {
        respond("/media/upload-requests") {
            // The upload URL points back at this server, so the second step lands on the
            // /uploads/k1 context.
            200 to """{"jobMediaId":"jm1","storageKey":"media/profile/k1.jpg","uploadUrl":"$baseUrl/uploads/k1",
                "uploadExpiresAt":"2026-01-02T10:15:00Z","noPublicRead":true}"""
        }
        respond("/uploads/k1") { 200 to "" }
        val picture = File.createTempFile("avatar", ".png").apply {
            // A 1200 by 900 PNG, large enough that the reserved size is checked against what the
            // upload actually sent.
            outputStream().use { Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            deleteOnExit()
        }

        val upload = uploadProfilePhoto(backend, RuntimeEnvironment.getApplication(), picture.path)

        assertEquals("media/profile/k1.jpg", upload.storageKey)
        assertEquals(listOf("POST" to "/media/upload-requests", "PUT" to "/uploads/k1"), seen.map { it.method to it.path })
        val reservation = org.json.JSONObject(seen[0].body.decodeToString())
        assertEquals("PROFILE_PHOTO", reservation.getString("purpose"))
        assertEquals("image/jpeg", reservation.getString("mimeType"))
        // The size declared in the reservation equals the byte count of the PUT body.
        assertEquals(seen[1].body.size.toLong(), reservation.getLong("sizeBytes"))
        assertEquals("image/jpeg", seen[1].contentType)
        // No refresh happened, so the upload still sends the original access token.
        assertEquals("Bearer old", seen[1].authorization)
        assertTrue(seen[1].body.isNotEmpty() && seen[1].body.size <= ImageUploadPreset.Profile.maxBytes)
        assertTrue(upload.storageKey.isBackendMediaKey() && !picture.path.isBackendMediaKey())
    }
}

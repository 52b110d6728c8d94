/*
 * Runs NeighborsApiClient against a JDK HttpServer on a loopback port the OS picks, with
 * Robolectric supplying the Android classes. Each respond call registers a per-path handler that
 * copies the method, three headers and the body into the shared seen map, then replies with a
 * fixed status and body. Every request overwrites seen, so assertions read it right after the call
 * they check.
 */
package com.elveno.core.network

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NeighborsApiClientTest {
    /**
     * JUnit builds a new instance per test, so each test starts its own server, which stop shuts
     * down.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val seen = mutableMapOf<String, String?>()

    @After
    fun stop() = server.stop(0)

    private fun respond(path: String, status: Int, contentType: String, body: String) {
        server.createContext(path) { exchange ->
            seen["method"] = exchange.requestMethod
            seen["authorization"] = exchange.requestHeaders.getFirst("Authorization")
            seen["version"] = exchange.requestHeaders.getFirst("X-App-Version-Code")
            seen["contentType"] = exchange.requestHeaders.getFirst("Content-Type")
            seen["body"] = exchange.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", contentType)
            // The length is the byte count, not the char count. For the empty /closed body it is
            // 0, which HttpServer treats as a chunked reply.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Test
    fun sendsBearerTokenVersionAndJsonBodyAndKeepsErrorBodies() {
        respond("/jobs", 201, "application/json", """{"id":"j1"}""")
        respond("/missing", 404, "application/json", """{"message":"No such job"}""")
        val client = NeighborsApiClient(baseUrl, tokenProvider = { "tok-1" }, clientVersionCode = 7)

        val created = client.patch("/jobs", """{"title":"Fix sink"}""")
        assertEquals(ApiResult(201, """{"id":"j1"}"""), created)
        assertEquals("PATCH", seen["method"])
        assertEquals("Bearer tok-1", seen["authorization"])
        assertEquals("7", seen["version"])
        assertEquals("application/json", seen["contentType"])
        assertEquals("""{"title":"Fix sink"}""", seen["body"])

        val anonymous = NeighborsApiClient(baseUrl, tokenProvider = { null })
        // An error status comes back as an ApiResult holding the server's body; it is not thrown.
        assertEquals(ApiResult(404, """{"message":"No such job"}"""), anonymous.get("/missing"))
        // With a null token no Authorization header is sent, and a bodiless GET sends no
        // Content-Type.
        assertNull(seen["authorization"])
        assertNull(seen["contentType"])
    }

    @Test
    fun transportFailureIsStatusZeroWithAServerShapedMessage() {
        // The socket closes at once, so nothing is likely listening and the connect is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val result = NeighborsApiClient("http://127.0.0.1:$closedPort", tokenProvider = { null }).get("/me")

        // Status 0 marks a transport failure. The body is still JSON with a message, and that
        // message names the host without its port.
        assertEquals(0, result.statusCode)
        assertEquals(
            "Cannot reach Neighbors server 127.0.0.1. Check internet connection and try again.",
            JSONObject(result.body).getString("message"),
        )
    }

    @Test
    fun refusesABaseUrlThatBreaksThePolicy() {
        // runCatching catches a throw from either the constructor or get, so the test holds
        // wherever the policy is enforced.
        val refused = runCatching { NeighborsApiClient("https://backend.example", tokenProvider = { null }).get("/me") }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun streamFoldsServerSentEventsAndFailsOnErrorStatus() {
        // Expected folding: the comment line is dropped, and one event's data lines are joined
        // with a newline and trimmed ("data:  b " gives "b"). A blank line ends each event, an
        // event with no event line reports null, and the last event is delivered even though no
        // blank line follows it.
        respond(
            "/events",
            200,
            "text/event-stream",
            ": comment\nevent: message\ndata: a\ndata:  b \n\ndata: plain\n\nevent: last\ndata: tail",
        )
        respond("/closed", 403, "text/plain", "")
        val client = NeighborsApiClient(baseUrl, tokenProvider = { "tok-2" })
        val events = mutableListOf<Pair<String?, String>>()

        client.stream("/events") { event, data -> events += event to data }

        assertEquals(listOf("message" to "a\nb", null to "plain", "last" to "tail"), events)
        assertEquals("Bearer tok-2", seen["authorization"])
        // A 403 is thrown as IllegalStateException carrying the same message as an unreachable
        // server.
        val failure = runCatching { client.stream("/closed") { _, _ -> } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertEquals("Cannot reach Neighbors server 127.0.0.1. Check internet connection and try again.", failure?.message)
    }
}

package com.elveno.core.network

import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Shared pooled HTTP clients for plain requests, byte downloads and server-sent event streams.
 */
object PooledNeighborsHttp {
    // Answers sslip.io names locally and falls back to the system resolver for everything else.
    private val dns = object : Dns {
        // A name that carries a valid IPv4 address never reaches the system resolver; every other
        // name does.
        override fun lookup(hostname: String): List<InetAddress> {
            val sslipAddress = sslipIpv4Address(hostname)
            // getByName on a dotted literal parses it without a lookup. Joining parsed integers
            // drops leading zeros, so "010-0-0-1.sslip.io" gives 10.0.0.1.
            if (sslipAddress != null) return listOf(InetAddress.getByName(sslipAddress))

            return try {
                InetAddress.getAllByName(hostname).toList()
            } catch (exception: NullPointerException) {
                throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                    initCause(exception)
                }
            }
        }
    }
    private val connectionPool = ConnectionPool(8, 5L, TimeUnit.MINUTES)
    private val client = OkHttpClient.Builder()
        .dns(dns)
        .connectionPool(connectionPool)
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .callTimeout(45L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    // Copies every setting of the shared client, then removes the read and call deadlines so
    // streaming connections are not cut off.
    private val streamClient = client.newBuilder()
        .readTimeout(0L, TimeUnit.MILLISECONDS)
        .callTimeout(0L, TimeUnit.MILLISECONDS)
        .build()

    private val METHODS_REQUIRING_BODY = setOf("POST", "PUT", "PATCH")

    /**
     * A non-2xx response is returned rather than thrown; only transport failures throw.
     */
    @Throws(IOException::class)
    fun request(
        method: String,
        url: String,
        headers: Map<String, String>,
        body: ByteArray?
    ): ApiResult {
        // The first header named Content-Type, in any letter case, is used. A value that
        // toMediaType rejects leaves the content type null instead of failing the request.
        val contentType = headers.entries
            .firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
            ?.value
            ?.let {
                try {
                    it.toMediaType()
                } catch (exception: IllegalArgumentException) {
                    null
                }
            }
        // Methods such as POST need a body, so an empty one is sent when none is given.
        val requestBody = when {
            body != null -> body.toRequestBody(contentType)
            method in METHODS_REQUIRING_BODY -> ByteArray(0).toRequestBody(contentType)
            else -> null
        }
        val request = Request.Builder()
            .apply {
                url(url)
                method(method, requestBody)
                headers.forEach { (name, value) -> header(name, value) }
            }
            .build()

        // Leaving use closes the response on every path, including the return. A missing body is
        // reported as an empty string.
        client.newCall(request).execute().use { response ->
            return ApiResult(response.code, response.body?.string() ?: "")
        }
    }

    /** Returns the body of a 2xx GET response, or null for any other status or a missing body. */
    @Throws(IOException::class)
    fun getBytes(url: String, headers: Map<String, String>): ByteArray? {
        val request = Request.Builder()
            .apply {
                url(url)
                method("GET", null)
                headers.forEach { (name, value) -> header(name, value) }
            }
            .build()
        client.newCall(request).execute().use { response ->
            return if (response.code in 200..299) response.body?.bytes() else null
        }
    }

    /**
     * Reads a `text/event-stream` response and reports each (event, data) pair to [onEvent].
     */
    @Throws(IOException::class)
    fun stream(url: String, headers: Map<String, String>, onEvent: (event: String?, data: String) -> Unit) {
        val request = Request.Builder()
            .apply {
                url(url)
                method("GET", null)
                headers.forEach { (name, value) -> header(name, value) }
            }
            .build()
        // Uses streamClient, so a long-lived stream is not subject to the shared client's read and
        // call timeouts.
        streamClient.newCall(request).execute().use { response ->
            val code = response.code
            val body = response.body
            if (code !in 200..299) {
                // A failed stream surfaces its body, or the status code when the body is blank.
                throw IOException(body?.string().orEmpty().ifBlank { "Stream failed with HTTP $code" })
            }
            val source = body?.source() ?: throw IOException("Stream response did not contain a body")
            // Decoded as UTF-8. The line sequence is read lazily, so onEvent runs as lines arrive,
            // and this call returns only when the body ends or reading throws.
            val reader = source.inputStream().bufferedReader()
            parseEvents(reader.lineSequence(), onEvent)
        }
    }

    /** Folds the raw SSE lines into (event, data) pairs; a blank line terminates one event. */
    private fun parseEvents(lines: Sequence<String>, onEvent: (event: String?, data: String) -> Unit) {
        var event: String? = null
        val data = mutableListOf<String>()
        for (line in lines) {
            when {
                // Only "event:" and "data:" lines count, and both are trimmed. Any other line,
                // such as ":comment" or "id:", is ignored.
                line.startsWith("event:") -> event = line.substringAfter("event:").trim()
                line.startsWith("data:") -> data.add(line.substringAfter("data:").trim())
                line.isBlank() -> if (data.isNotEmpty()) {
                    // For example, "event: msg", "data: a", "data: b" and then a blank line give
                    // onEvent("msg", "a\nb").
                    onEvent(event, data.joinToString("\n"))
                    // Resetting here makes the next block report a null event unless it has its
                    // own "event:" line.
                    event = null
                    data.clear()
                }
            }
        }
        // A final event is emitted even without a trailing blank line.
        if (data.isNotEmpty()) onEvent(event, data.joinToString("\n"))
    }

    /**
     * Returns the IPv4 address encoded in an `a-b-c-d.sslip.io` name, or null when the name does not
     * carry a valid one.
     */
    private fun sslipIpv4Address(host: String): String? {
        val normalizedHost = host.lowercase()
        if (!normalizedHost.endsWith(".sslip.io")) return null

        val octets = normalizedHost
            .substringBefore(".sslip.io")
            .trim()
            .split('-')
        if (octets.size != 4) return null

        // An octet that is not a number, or is outside 0..255, rejects the whole name. For
        // example, "foo.1-2-3-4.sslip.io" fails because "foo.1" is not a number.
        val validated = octets.map { octet ->
            val value = octet.toIntOrNull() ?: return null
            if (value !in 0..255) return null
            value
        }

        return validated.joinToString(".")
    }
}

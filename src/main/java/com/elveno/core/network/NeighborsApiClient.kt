/*
 * Sends authenticated JSON or raw-byte HTTP requests and server-sent event streams to one base
 * URL, returning status and body as an ApiResult. Each call first checks the base URL against
 * ApiEndpointPolicy and builds headers with the optional version code and bearer token. It then
 * tries NeighborsHttpConnections and opens its own HttpURLConnection only when that returns null,
 * or false for streams. A request IOException becomes an ApiResult with code 0 and a JSON message,
 * while a stream failure is rethrown as IllegalStateException.
 */
package com.elveno.core.network

import android.util.Log
import com.elveno.core.network.NeighborsApiClientKt.parseServerSentEvents
import events.EventListener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class NeighborsApiClient(
    private val baseUrl: String,
    private val tokenProvider: () -> String?,
    private val allowDevelopmentEndpoints: Boolean = true,
    private val allowTemporaryHttpsEndpoints: Boolean = false,
    private val clientVersionCode: Int? = null,
) {

    private val normalizedBaseUrl = baseUrl.trimEnd('/')

    init {
        // These are JVM-wide system properties set each time a client is constructed, so they
        // affect all networking in the process, not only this client.
        System.setProperty("java.net.preferIPv4Stack", "true")
        System.setProperty("java.net.preferIPv6Addresses", "false")
    }

    /**
     * Caller headers go in first, then the version code and Authorization, so a caller entry with
     * either of those names is overwritten. tokenProvider runs on every call, and a null token
     * omits Authorization entirely.
     */
    private fun authorizedHeaders(vararg headers: Pair<String, String>): Map<String, String> = buildMap {
        headers.forEach { put(it.first, it.second) }
        clientVersionCode?.let { put("X-App-Version-Code", it.toString()) }
        tokenProvider()?.let { put("Authorization", "Bearer $it") }
    }

    fun get(path: String): ApiResult = request("GET", path, null)

    fun post(path: String, jsonBody: String): ApiResult = request("POST", path, jsonBody)

    fun put(path: String, body: String? = null): ApiResult = request("PUT", path, body)

    fun patch(path: String, jsonBody: String): ApiResult = request("PATCH", path, jsonBody)

    fun delete(path: String): ApiResult = request("DELETE", path, null)

    /**
     * Unlike request, the path may be an absolute http or https URL, which uploadEndpoint checks
     * against the upload policy; the bytes are written unchanged under the caller's content type.
     */
    fun putBytes(path: String, bytes: ByteArray, contentType: String): ApiResult {
        require(isAllowedBaseUrl()) { "Production API URLs must use HTTPS" }
        val url = uploadEndpoint(path)
        val headers = authorizedHeaders("Accept" to "application/json", "Content-Type" to contentType)
        // Falls back to HttpURLConnection when the shared connection layer returns no result.
        try {
            NeighborsHttpConnections.request("PUT", url, headers, bytes)?.let { return it }
        } catch (e: IOException) {
            return networkFailure(e)
        }
        return try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "PUT"
                connectTimeout = 20_000
                readTimeout = 20_000
                doOutput = true
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
            }
            conn.outputStream.use { it.write(bytes) }
            // inputStream throws for error status codes, so the body is read from errorStream
            // instead; when errorStream is null the body text is empty.
            val text = runCatching { conn.inputStream.bufferedReader().use { it.readText() } }
                .getOrElse { conn.errorStream?.bufferedReader()?.use { reader -> reader.readText() }.orEmpty() }
            ApiResult(conn.responseCode, text)
        } catch (e: IOException) {
            networkFailure(e)
        }
    }

    private fun request(method: String, path: String, body: String?): ApiResult {
        require(isAllowedBaseUrl()) { "Production API URLs must use HTTPS" }
        val url = endpoint(path)
        val headers = authorizedHeaders("Accept" to "application/json").toMutableMap()
        // Content-Type is added only when a body exists, so GET and DELETE send none; toByteArray
        // encodes as UTF-8.
        val bytes = body?.toByteArray()?.also { headers["Content-Type"] = "application/json" }
        // Falls back to HttpURLConnection when the shared connection layer returns no result.
        try {
            NeighborsHttpConnections.request(method, url, headers, bytes)?.let { return it }
        } catch (e: IOException) {
            return networkFailure(e)
        }

        return try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = method
                connectTimeout = 20_000
                readTimeout = 20_000
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
                // Writing the body inside apply sends the request before responseCode is read
                // below.
                if (body != null) {
                    doOutput = true
                    outputStream.writer().use { it.write(body) }
                }
            }
            val text = runCatching {
                conn.inputStream.bufferedReader().use { it.readText() }
            }.getOrElse {
                conn.errorStream?.bufferedReader()?.use { reader -> reader.readText() }.orEmpty()
            }
            ApiResult(conn.responseCode, text)
        } catch (e: IOException) {
            networkFailure(e)
        }
    }

    /**
     * Blocks the calling thread until the event stream ends, passing each parsed event to onEvent,
     * so it must not run on the main thread.
     */
    fun stream(path: String, onEvent: EventListener) {
        require(isAllowedBaseUrl()) { "Production API URLs must use HTTPS" }
        val url = endpoint(path)
        val headers = authorizedHeaders("Accept" to "text/event-stream", "Connection" to "keep-alive")
        try {
            // A true result means the shared layer handled the whole stream, so no fallback
            // connection is opened.
            if (NeighborsHttpConnections.stream(url, headers, onEvent)) return
        } catch (e: IOException) {
            throw IllegalStateException(formatNetworkError(e), e)
        }
        val conn = URL(url).openConnection() as HttpURLConnection

        try {
            conn.apply {
                requestMethod = "GET"
                connectTimeout = 20_000
                // A read timeout of zero waits indefinitely, which keeps an idle event stream open
                // between events.
                readTimeout = 0
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
            }
            val code = conn.responseCode
            if (code !in 200..299) {
                val err = conn.errorStream?.bufferedReader()?.use { it.readText() }
                // The server's error body is preferred as the message; a missing or blank body
                // gives "Stream failed with HTTP 503" for code 503.
                throw IllegalStateException(err.orEmpty().ifBlank { "Stream failed with HTTP $code" })
            }
            parseServerSentEvents(conn.inputStream, onEvent)
        } catch (e: IOException) {
            throw IllegalStateException(formatNetworkError(e), e)
        } finally {
            // Runs after success, an HTTP error or an IOException, so the connection is always
            // released.
            conn.disconnect()
        }
    }

    private fun endpoint(path: String): String = "$normalizedBaseUrl$path"
    private fun uploadEndpoint(path: String): String {
        // Absolute URLs pass through unchanged, allowing uploads to a host other than baseUrl, but
        // only when the policy accepts them.
        val candidate = if (path.startsWith("https://") || path.startsWith("http://")) path else endpoint(path)
        require(
            ApiEndpointPolicy.isAllowedUploadUrl(candidate, allowDevelopmentEndpoints, allowTemporaryHttpsEndpoints),
        ) { "Media upload URL violates the transport security policy" }
        return candidate
    }
    private fun isAllowedBaseUrl(): Boolean =
        ApiEndpointPolicy.isAllowedBaseUrl(baseUrl, allowDevelopmentEndpoints, allowTemporaryHttpsEndpoints)

    private fun networkFailure(e: IOException): ApiResult {
        val message = formatNetworkError(e)
        Log.w(TAG, message, e)
        // Code 0 marks a failure with no HTTP response; the message is escaped so the body stays
        // valid JSON.
        return ApiResult(0, """{"message":${message.jsonQuoted()}}""")
    }

    /**
     * Only backslash, quote, newline, carriage return and tab are escaped; other control
     * characters are copied unchanged.
     */
    private fun String.jsonQuoted(): String = buildString {
        append('"')
        for (character in this@jsonQuoted) {
            when (character) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\t' -> append("\\t")
                else -> append(character)
            }
        }
        append('"')
    }

    private fun formatNetworkError(e: IOException): String {
        // If the base URL cannot be parsed, the messages name "the server" instead of a host.
        val host = runCatching { URL(normalizedBaseUrl).host }.getOrDefault("the server")
        return when (e) {
            is UnknownHostException -> "Cannot resolve Neighbors server $host. Check DNS, VPN, or mobile data."
            is SocketTimeoutException -> "Timed out connecting to Neighbors server $host. Check network signal and try again."
            is SSLException -> "Secure connection to Neighbors server $host failed. Check device date/time and server certificate."
            else -> "Cannot reach Neighbors server $host. Check internet connection and try again."
        }
    }

    private companion object {
        private const val TAG = "NeighborsApiClient"
    }
}

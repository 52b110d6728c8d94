/*
 * Sends HTTPS requests for the app. The public entry points hand the work to PooledNeighborsHttp
 * and differ only in how failures reach the caller. The private helpers perform an HTTP/1.1
 * exchange by hand over a TLS socket opened straight to the IPv4 address written inside an
 * sslip.io host name. connect must run first to produce the socket. execute then writes the
 * request head and body and reads the status and headers through readResponseHeaders. The body is
 * then either returned as a stream or read in full, by chunked decoding, by Content-Length, or
 * until the connection closes.
 */
package com.elveno.core.network

import events.EventListener
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

object NeighborsHttpConnections {
    /**
     * Any IOException from the pooled transport becomes null, so a caller cannot tell a failed
     * request from other causes of a null result; other exceptions still propagate.
     */
    fun getBytes(urlString: String, headers: Map<String, String> = emptyMap()): ByteArray? =
        try {
            PooledNeighborsHttp.getBytes(urlString, headers)
        } catch (e: IOException) {
            null
        }

    @Throws(IOException::class)
    fun request(method: String, urlString: String, headers: Map<String, String>, body: ByteArray?): ApiResult {
        return PooledNeighborsHttp.request(method, urlString, headers, body)
    }

    @Throws(IOException::class)
    fun stream(urlString: String, headers: Map<String, String>, onEvent: EventListener): Boolean {
        PooledNeighborsHttp.stream(urlString, headers, onEvent)
        return true
    }

    private fun connect(url: URL): SSLSocket {
        // The address comes from parsing the host name, not from a lookup, and a host that does
        // not parse fails at once. The port falls back to 443 when the URL has none, because
        // URL.port is then -1.
        val ip = sslipIpv4Address(url.host)
            ?: throw UnknownHostException("Cannot parse sslip.io host ${url.host}")
        val port = if (url.port > 0) url.port else 443
        val socket = Socket()
        socket.connect(InetSocketAddress(ip, port), 20_000)
        // A 20 second limit applies both to connecting and to each blocking read.
        socket.soTimeout = 20_000
        val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
        // TLS is layered over the already connected socket with autoClose set, so closing the TLS
        // socket also closes the raw one. The host name is passed for SNI and for verification
        // even though the connection went to the bare IP.
        val tls = factory.createSocket(socket, url.host, port, true) as SSLSocket
        tls.soTimeout = 20_000
        val parameters = tls.sslParameters
        parameters.serverNames = listOf(SNIHostName(url.host))
        // Setting the endpoint identification algorithm makes the handshake itself check the
        // certificate against the host. The default verifier below then checks it a second time
        // and throws on a mismatch.
        parameters.endpointIdentificationAlgorithm = "HTTPS"
        tls.sslParameters = parameters
        tls.startHandshake()
        val verifier = HttpsURLConnection.getDefaultHostnameVerifier()
        if (!verifier.verify(url.host, tls.session)) {
            throw SSLPeerUnverifiedException("Certificate does not match ${url.host}")
        }
        return tls
    }

    private fun execute(
        socket: SSLSocket,
        method: String,
        url: URL,
        headers: Map<String, String>,
        body: ByteArray?,
        streamBody: Boolean = false,
    ): ManualResponse {
        // POST, PUT and PATCH with a null body still send an empty body, so for example PUT with
        // null writes "Content-Length: 0". Other methods with a null body send no length header at
        // all.
        val sendBody = body ?: if (method in BODY_REQUIRED_METHODS) ByteArray(0) else null
        // url.file holds the path plus any query string; an empty one becomes "/".
        val path = url.file.ifBlank { "/" }
        val requestHeaders = mutableMapOf(
            "Host" to hostHeader(url),
            "User-Agent" to "NeighborsAndroid/1.0",
            "Accept-Encoding" to "identity",
        )
        // Caller headers with exactly the same names replace the defaults. Content-Length is
        // written afterwards, so a caller's value for it is always overridden.
        requestHeaders.putAll(headers)
        if (sendBody != null) requestHeaders["Content-Length"] = sendBody.size.toString()

        val output = socket.getOutputStream()
        val head = buildString {
            append(method).append(' ').append(path).append(" HTTP/1.1\r\n")
            requestHeaders.forEach { (name, value) ->
                append(name).append(": ").append(value).append("\r\n")
            }
            append("\r\n")
        }
        output.write(head.toByteArray(StandardCharsets.ISO_8859_1))
        if (sendBody != null) output.write(sendBody)
        output.flush()

        // The header parser reads one byte at a time, and the buffering keeps that from becoming
        // one socket read per byte.
        val input = BufferedInputStream(socket.getInputStream())
        val parsed = readResponseHeaders(input)
        // Header names are already lowercased by readResponseHeaders, so lookups here must use
        // lowercase keys.
        val chunked = parsed.headers["transfer-encoding"]?.any {
            it.equals("chunked", ignoreCase = true)
        } == true
        val bodyInput = if (chunked) ChunkedInputStream(input) else input

        // In streaming mode nothing of the body is read here. The body array stays empty, and the
        // caller owns bodyStream and the socket behind it.
        if (streamBody) {
            return ManualResponse(parsed.statusCode, parsed.headers, ByteArray(0), bodyInput)
        }

        // Chunked encoding takes precedence over Content-Length. A missing or non-numeric length
        // falls back to reading until the server closes the connection.
        val responseBody = if (chunked) {
            bodyInput.readBytes()
        } else {
            val length = parsed.headers["content-length"]?.firstOrNull()?.toIntOrNull()
            if (length != null) {
                readExactly(bodyInput, length)
            } else {
                bodyInput.readBytes()
            }
        }
        return ManualResponse(parsed.statusCode, parsed.headers, responseBody)
    }

    /**
     * Reading byte by byte stops exactly at the end of the header block, so no body bytes are
     * consumed here. A connection that closes early, or headers larger than MAX_HEADER_BYTES,
     * throw.
     */
    private fun readResponseHeaders(input: InputStream): ParsedHeaders {
        val buffer = ByteArrayOutputStream()
        // Number of trailing bytes read so far that match HEADER_END.
        var matched = 0
        while (true) {
            val byte = input.read()
            if (byte == -1) throw EOFException("Connection closed before response headers")
            buffer.write(byte)
            // On a mismatch the counter restarts at 1 if the byte could begin the terminator,
            // otherwise at 0.
            matched = when {
                byte == HEADER_END[matched].toInt() -> matched + 1
                byte == HEADER_END[0].toInt() -> 1
                else -> 0
            }
            if (matched == HEADER_END.size) break
            if (buffer.size() > MAX_HEADER_BYTES) {
                throw IOException("Response headers are too large")
            }
        }

        val lines = buffer.toString(StandardCharsets.ISO_8859_1.name())
            .trimEnd()
            .split("\r\n")
        // A missing or non-numeric status code throws IOException rather than returning a guessed
        // code.
        val statusCode = lines.firstOrNull()
            ?.split(*charArrayOf(), limit = 2)
            ?.getOrNull(1)
            ?.toIntOrNull()
            ?: throw IOException("Invalid HTTP response")

        val parsed = LinkedHashMap<String, MutableList<String>>()
        // Lines with no colon, or a colon in first position, are skipped. Repeated headers keep
        // every value in arrival order.
        lines.drop(1).forEach { line ->
            val separator = line.indexOf(':')
            if (separator > 0) {
                val name = line.substring(0, separator).trim().lowercase()
                val value = line.substring(separator + 1).trim()
                parsed.getOrPut(name) { mutableListOf() }.add(value)
            }
        }
        return ParsedHeaders(statusCode, parsed)
    }

    /**
     * A single read may return fewer bytes than asked, hence the loop. A size of 0 returns an
     * empty array without reading.
     */
    private fun readExactly(input: InputStream, size: Int): ByteArray {
        val output = ByteArray(size)
        var offset = 0
        while (offset < size) {
            val read = input.read(output, offset, size - offset)
            if (read == -1) throw EOFException("Connection closed before body completed")
            offset += read
        }
        return output
    }

    class ByteArrayInputStreamCompat(bytes: ByteArray) : ByteArrayInputStream(bytes)

    /**
     * Decodes a chunked body. remaining counts the bytes left in the current chunk, and ended is
     * set once the zero-size chunk and its trailers are consumed, after which every read returns
     * -1.
     */
    class ChunkedInputStream(private val source: InputStream) : InputStream() {
        private var remaining = 0
        private var ended = false

        override fun read(): Int {
            val one = ByteArray(1)
            // The mask maps the byte into 0..255, so a 0xFF byte is not mistaken for end of
            // stream.
            return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            if (ended) return -1
            if (remaining == 0) {
                remaining = readChunkSize()
                if (remaining == 0) {
                    consumeTrailers()
                    ended = true
                    return -1
                }
            }
            // A read never crosses a chunk boundary. For example, with "5\r\nhello\r\n" a read of
            // length 3 returns 3 and leaves 2, and the next read returns 2 and consumes the
            // trailing CRLF.
            val read = source.read(buffer, offset, minOf(length, remaining))
            if (read == -1) throw EOFException("Chunk ended unexpectedly")
            remaining -= read
            if (remaining == 0) consumeCrlf()
            return read
        }

        private fun readChunkSize(): Int {
            // Chunk extensions after ';' are dropped and the size is hex, so "1a;x=y" gives 26. A
            // non-hex size throws NumberFormatException.
            val line = readAsciiLine().substringBefore(';').trim()
            return line.toInt(16)
        }

        private fun consumeCrlf() {
            val first = source.read()
            val second = source.read()
            if (first != '\r'.code || second != '\n'.code) {
                throw IOException("Invalid chunk terminator")
            }
        }

        /**
         * Trailer lines are discarded up to the blank line that ends the body.
         */
        private fun consumeTrailers() {
            while (true) {
                if (readAsciiLine().isEmpty()) return
            }
        }

        /**
         * A CR must be followed by LF or the line is rejected; a bare LF stays inside the line.
         */
        private fun readAsciiLine(): String {
            val output = ByteArrayOutputStream()
            while (true) {
                val byte = source.read()
                if (byte == -1) throw EOFException("Connection closed while reading chunk line")
                if (byte == '\r'.code) {
                    if (source.read() != '\n'.code) throw IOException("Invalid line ending")
                    return output.toString(StandardCharsets.ISO_8859_1.name())
                }
                output.write(byte)
            }
        }
    }

    data class ParsedHeaders(
        val statusCode: Int,
        val headers: Map<String, List<String>>,
    )

    /**
     * bodyStream is set only for streamed responses, and then body is empty.
     */
    data class ManualResponse(
        val statusCode: Int,
        val headers: Map<String, List<String>>,
        val body: ByteArray,
        val bodyStream: InputStream? = null,
    )

    private fun hostHeader(url: URL): String {
        val defaultPort = url.defaultPort.takeIf { it > 0 }
        return if (url.port <= 0 || defaultPort != null && url.port == defaultPort) {
            url.host
        } else {
            "${url.host}:${url.port}"
        }
    }

    private fun requiresManualSslipTransport(url: URL): Boolean =
        url.protocol.equals("https", ignoreCase = true) && sslipIpv4Address(url.host) != null

    /**
     * Returns an address only when the host ends in ".sslip.io" in any case and the rest gives
     * exactly four numeric parts, each within 0..255. Parts are re-rendered from their numbers, so
     * "010" becomes "10".
     */
    private fun sslipIpv4Address(host: String): String? {
        val normalized = host.lowercase()
        if (!normalized.endsWith(".sslip.io")) return null
        val parts = normalized.removeSuffix(".sslip.io").trim().split(*charArrayOf())
        if (parts.size != 4) return null
        val octets = parts.map { it.toIntOrNull() ?: return null }
        if (octets.any { it !in 0..255 }) return null
        return octets.joinToString(".")
    }

    /**
     * For these methods a missing body is sent as an empty one.
     */
    private val BODY_REQUIRED_METHODS = setOf("POST", "PUT", "PATCH")
    private val HEADER_END = byteArrayOf()
    /**
     * The header block is capped at 64 KiB.
     */
    private const val MAX_HEADER_BYTES = 64 * 1024
}

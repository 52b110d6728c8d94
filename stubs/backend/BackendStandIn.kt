// Stand-in for the app's backend, in memory, for runs and tests: an HTTPS server on the JDK's
// com.sun.net.httpserver.HttpsServer that answers the paths of /work/shared/survey/backend-api.md
// and the older paths com.elveno.app.NeighborsBackend sends, from what it stored. The base URL is
// https://127-0-0-1.sslip.io:<port>; the app resolves that name itself. The certificate is made
// with keytool once per JVM; trustStorePath names a PKCS12 trust store (password "changeit") for
// the app's JVM (javax.net.ssl.trustStore).
//
// Tests: val server = BackendStandIn.startForApp() (the trust store, then the app's backend URL setting) … server.stop().
// Command line: mvn -q exec:java -Dexec.mainClass=backend.BackendStandInKt [-Dexec.args=8443]
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun fail(status: Int, code: String, message: String): Nothing = throw ApiError(status, code, message)

/** A non-JSON reply (bytes or HTML). */
class Raw(val status: Int, val contentType: String, val bytes: ByteArray)

/** Returned by handlers that wrote the reply themselves (server-sent events). */
object Handled

class Route(val method: String, val pattern: List<String>, val stream: Boolean, val handler: Call.() -> Any?)

class Subscriber(val topic: String) {
    val queue = LinkedBlockingQueue<String>()
}

class Call(val exchange: HttpExchange, val server: BackendStandIn, val params: Map<String, String>) {
    val store get() = server.store
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
    }
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }

    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy {
        val text = String(bytes, Charsets.UTF_8).trim()
        if (text.isEmpty()) emptyMap() else runCatching { Json.parse(text) as Map<String, Any?> }.getOrElse { fail(400, "BAD_JSON", "Request body is not a JSON object") }
    }

    val bearer: String? get() = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
    val userOrNull: Doc? by lazy { store.userForToken(bearer) }
    val user: Doc get() = userOrNull ?: fail(401, "UNAUTHORIZED", if (bearer == null) "Sign in required" else "Access token is invalid or expired")
    val role: String get() = user["role"] as String

    fun param(name: String): String = params.getValue(name)
    fun q(name: String): String? = query[name]?.ifBlank { null }
    fun str(key: String): String? = body[key]?.toString()?.ifBlank { null }
    fun need(key: String): String = str(key) ?: fail(400, "VALIDATION_FAILED", "$key is required")
    fun num(key: String): Double? = body[key]?.toString()?.toDoubleOrNull()
    fun bool(key: String): Boolean? = body[key]?.let { it == true || it.toString().equals("true", true) }
    @Suppress("UNCHECKED_CAST")
    fun list(key: String): List<Any?> = body[key] as? List<Any?> ?: emptyList()

    fun requireRole(vararg roles: String) {
        if (role !in roles) fail(403, "FORBIDDEN", "This action needs the ${roles.joinToString("/")} role")
    }

    /** Streams server-sent events: the snapshot first, then whatever is published on the topic. */
    fun sse(topic: String, snapshot: () -> String): Handled {
        val subscriber = Subscriber(topic)
        val first = synchronized(store) { server.subscribers.add(subscriber); snapshot() }
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.responseHeaders.add("Cache-Control", "no-cache")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        try {
            out.write(first.toByteArray()); out.flush()
            while (true) {
                val event = subscriber.queue.poll(15, TimeUnit.SECONDS) ?: ": keep-alive\n\n"
                out.write(event.toByteArray()); out.flush()
            }
        } catch (_: IOException) {
        } catch (_: InterruptedException) {
        } finally {
            server.subscribers.remove(subscriber)
            runCatching { exchange.close() }
        }
        return Handled
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

fun sseEvent(event: String, data: Any?): String = "event: $event\ndata: ${Json.write(data)}\n\n"

class BackendStandIn private constructor(port: Int, accessTtlSeconds: Long) {
    val store = Store(this, accessTtlSeconds)
    val subscribers = CopyOnWriteArrayList<Subscriber>()
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
    private val routes = ArrayList<Route>()
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "https://127-0-0-1.sslip.io:$port"
    val trustStorePath: String get() = tls.trustStore.absolutePath

    init {
        server.httpsConfigurator = HttpsConfigurator(tls.context)
        server.executor = executor
        server.createContext("/") { exchange -> handle(exchange) }
        authRoutes(this)
        marketRoutes(this)
        adminRoutes(this)
        server.start()
    }

    /** Registers [handler] for each method in [methods] ("GET", "PATCH|POST") on each of [paths]; {name} segments are parameters. */
    fun route(methods: String, vararg paths: String, stream: Boolean = false, handler: Call.() -> Any?) {
        for (path in paths) methods.split('|').forEach { routes += Route(it, path.trim('/').split('/'), stream, handler) }
    }

    fun publish(topic: String, event: String, data: Any?) {
        val text = sseEvent(event, data)
        subscribers.filter { it.topic == topic }.forEach { it.queue.offer(text) }
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
            val method = exchange.requestMethod.uppercase()
            var pathMatched = false
            var found: Pair<Route, Map<String, String>>? = null
            for (route in routes) {
                val params = match(route.pattern, segments) ?: continue
                pathMatched = true
                if (route.method == method) { found = route to params; break }
            }
            val (route, params) = found ?: if (pathMatched) fail(405, "METHOD_NOT_ALLOWED", "$method is not allowed here") else fail(404, "NOT_FOUND", "No such endpoint: ${exchange.requestURI.path}")
            val call = Call(exchange, this, params)
            val result = if (route.stream) route.handler(call) else synchronized(store) { route.handler(call) }
            when (result) {
                Handled -> return
                is Raw -> reply(exchange, result.status, result.contentType, result.bytes)
                else -> reply(exchange, 200, "application/json; charset=utf-8", Json.write(result ?: doc("ok" to true)).toByteArray())
            }
        } catch (e: ApiError) {
            reply(exchange, e.status, "application/json; charset=utf-8", Json.write(doc("message" to e.message, "code" to e.code)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { reply(exchange, 500, "application/json; charset=utf-8", Json.write(doc("message" to (e.message ?: e.toString()), "code" to "INTERNAL")).toByteArray()) }
        }
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        pattern.forEachIndexed { index, part ->
            if (part.startsWith("{")) params[part.trim('{', '}')] = segments[index] else if (part != segments[index]) return null
        }
        return params
    }

    private fun reply(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** Key store and trust store made once per JVM with the JDK's keytool. */
    private class Tls {
        val dir: File = Files.createTempDirectory("backend-stand-in").toFile().apply { deleteOnExit() }
        val keyStore = File(dir, "server.p12")
        val trustStore = File(dir, "truststore.p12")
        val context: SSLContext

        init {
            val cert = File(dir, "server.cer")
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127-0-0-1.sslip.io", "-ext", "SAN=dns:127-0-0-1.sslip.io,ip:127.0.0.1",
                "-keystore", keyStore.path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
            keytool("-exportcert", "-alias", "standin", "-keystore", keyStore.path, "-storepass", PASSWORD, "-file", cert.path)
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.path,
                "-keystore", trustStore.path, "-storetype", "PKCS12", "-storepass", PASSWORD)
            val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }
            context = SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null) }
            listOf(keyStore, trustStore, cert, dir).forEach { it.deleteOnExit() }
        }

        private fun keytool(vararg args: String) {
            val tool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(listOf(tool) + args).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "keytool ${args.first()} failed: $output" }
        }
    }

    companion object {
        const val PASSWORD = "changeit"
        private val tls by lazy { Tls() }

        /** Starts a server on [port] (0 = a free port). Access tokens live [accessTtlSeconds]. */
        fun start(port: Int = 0, accessTtlSeconds: Long = 900): BackendStandIn = BackendStandIn(port, accessTtlSeconds)

        /** Starts a server on a free port that this JVM trusts, and points the app's backend setting at it. */
        fun startForApp(): BackendStandIn {
            useTrustStore()
            return start().also { System.setProperty("neighbors.backendUrl", it.baseUrl) }
        }

        /** Points this JVM's default TLS trust at the stand-in's certificate; call before the first TLS use. */
        fun useTrustStore(): String {
            System.setProperty("javax.net.ssl.trustStore", tls.trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            return tls.trustStore.absolutePath
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendStandIn.start(args.firstOrNull()?.toIntOrNull() ?: 8443)
    println("Backend stand-in: ${server.baseUrl}")
    println("Trust store: ${server.trustStorePath} (PKCS12, password ${BackendStandIn.PASSWORD})")
    println("App JVM flags: -Dneighbors.backendUrl=${server.baseUrl} -Djavax.net.ssl.trustStore=${server.trustStorePath} -Djavax.net.ssl.trustStorePassword=${BackendStandIn.PASSWORD} -Djavax.net.ssl.trustStoreType=PKCS12")
    println("Seeded admin: phone ${Store.ADMIN_PHONE} (sign in with POST /auth/otp/request; the code comes back as devOtp)")
    println("Pilot invite code: ${Store.PILOT_INVITE_CODE}")
    CountDownLatch(1).await()
}

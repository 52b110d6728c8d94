/*
 * Collects opt-in client telemetry, with one preference flag gating every path. An
 * uncaught-exception handler saves a short crash summary to SharedPreferences, and flush on the
 * next start sends APP_OPEN plus that saved crash as CLIENT_ERROR. Events leave through record,
 * which launches each send on an IO coroutine scope and swallows any failure. Every event carries
 * a SHA-256 hex digest of a random per-installation UUID kept in the same preferences.
 * installCrashCapture must run before a crash for flush to have anything to report.
 */
package com.elveno.app

import android.content.Context
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

internal object PilotTelemetry {
    private const val PREFS = "neighbors_diagnostics"
    private const val ANALYTICS_ENABLED = "analytics_enabled"
    private const val INSTALLATION = "installation_id"
    private const val PENDING_CRASH = "pending_crash"
    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later events can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Defaults to false, so nothing is recorded or saved until setAnalyticsEnabled(true) has been
     * called.
     */
    fun analyticsEnabled(context: Context): Boolean = context.getSharedPreferences("neighbors_diagnostics", android.content.Context.MODE_PRIVATE).getBoolean("analytics_enabled", false)

    fun setAnalyticsEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences("neighbors_diagnostics", android.content.Context.MODE_PRIVATE).edit().putBoolean("analytics_enabled", enabled).apply()
    }

    // Saves a trimmed crash summary so flush() can report it on the next start.
    fun installCrashCapture(context: Context) {
        // The previous handler is kept and called on both paths, so the platform's normal crash
        // handling still runs after the summary is saved.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (!analyticsEnabled(context)) {
                previous?.uncaughtException(thread, throwable)
                return@setDefaultUncaughtExceptionHandler
            }
            // Only the top frame's class name is kept, capped at 120 characters; an empty stack
            // trace gives an empty string.
            val frame = throwable.stackTrace.firstOrNull()?.className?.take(120).orEmpty()
            // commit writes synchronously, so the summary is on disk before the previous handler
            // ends the process.
            context.getSharedPreferences("neighbors_diagnostics", android.content.Context.MODE_PRIVATE)
                .edit()
                .putString(PENDING_CRASH, JSONObject().put("exception", throwable.javaClass.simpleName.take(80)).put("frame", frame).put("thread", thread.name.take(40)).toString())
                .commit()
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun flush(context: Context) {
        val preferences = context.getSharedPreferences("neighbors_diagnostics", android.content.Context.MODE_PRIVATE)
        if (!analyticsEnabled(context)) {
            // A crash saved while disabled is dropped, so enabling analytics later never reports
            // an old crash.
            preferences.edit().remove(PENDING_CRASH).apply()
            return
        }
        val crash = preferences.getString(PENDING_CRASH, null)
        // Both events are launched on the IO dispatcher, so they may reach the backend in either
        // order.
        record(context, "APP_OPEN", "startup")
        if (crash != null) {
            // The saved crash is removed before sending, so the report is attempted once whether
            // or not the send succeeds.
            preferences.edit().remove(PENDING_CRASH).apply()
            // A stored value that is not valid JSON is sent as empty metadata instead of throwing.
            val payload = runCatching { JSONObject(crash) }.getOrDefault(JSONObject())
            record(context, "CLIENT_ERROR", "crash", payload)
        }
    }

    fun record(context: Context, eventType: String, screen: String?, metadata: JSONObject = JSONObject()) {
        // The flag is checked at call time, so a send already launched still runs if analytics is
        // switched off afterwards.
        if (!analyticsEnabled(context)) return
        scope.launch {
            runCatching {
                val backend = NeighborsBackend(BackendUrl.value, { null })
                backend.recordClientEvent(installationHash(context), eventType, screen, metadata)
            }
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun installationHash(context: Context): String {
        val preferences = context.getSharedPreferences("neighbors_diagnostics", android.content.Context.MODE_PRIVATE)
        val identifier = preferences.getString(INSTALLATION, null) ?: UUID.randomUUID().toString().also { preferences.edit().putString(INSTALLATION, it).apply() }
        // Each digest byte becomes two lowercase hex digits, giving a 64-character string.
        return MessageDigest.getInstance("SHA-256").digest(identifier.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

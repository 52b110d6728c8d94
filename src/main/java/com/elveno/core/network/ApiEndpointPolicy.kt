/*
 * Accepts a URL only if it parses and has a host, then applies scheme and host rules, with local
 * and sslip.io hosts gated by flags.
 */
package com.elveno.core.network

import java.net.URI

/** URL policy shared by API base URLs and upload URLs. */
object ApiEndpointPolicy {
    private fun isPlaceholderHost(host: String): Boolean = host.endsWith(".example")

    private fun isTemporaryPilotHost(host: String): Boolean = host.endsWith(".sslip.io")

    private fun isLocalHost(host: String): Boolean = host == "localhost" || host == "127.0.0.1" || host == "10.0.2.2"

    fun isAllowedBaseUrl(
        baseUrl: String,
        allowLocalHost: Boolean,
        allowTemporaryPilot: Boolean = false,
    ): Boolean {
        val normalized = baseUrl.trim()
        // Unparseable input returns false instead of throwing.
        val uri = runCatching { URI(normalized) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase()
        val host = uri.host?.lowercase() ?: return false

        return when {
            scheme == "https" -> !isPlaceholderHost(host) && (!isLocalHost(host) || allowLocalHost) && (!isTemporaryPilotHost(host) || allowTemporaryPilot)
            // Plain http is allowed only for local hosts when allowLocalHost is set; any other
            // scheme is rejected.
            allowLocalHost && scheme == "http" && isLocalHost(host) -> true
            else -> false
        }
    }

    fun isAllowedUploadUrl(
        url: String,
        allowLocalHost: Boolean,
        allowTemporaryPilot: Boolean = false,
    ): Boolean = isAllowedBaseUrl(url, allowLocalHost, allowTemporaryPilot)
}

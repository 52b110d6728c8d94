/*
 * Checks the base-URL policy by example: a trimmed HTTPS host passes, while a placeholder host,
 * unparsable text and a non-HTTP scheme fail. A local host needs allowLocalHost, and only such a
 * host may use plain HTTP. An sslip host needs allowTemporaryPilot.
 */
package com.elveno.core.network

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiEndpointPolicyTest {
    @Test
    fun httpsPassesButPlaceholderAndUnparsableHostsDoNot() {
        assertTrue(ApiEndpointPolicy.isAllowedBaseUrl(" https://api.neighbors.app/ ", allowLocalHost = false))
        // Refused even with both flags on, so the host itself is what gets rejected, not a missing
        // flag.
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("https://backend.example", allowLocalHost = true, allowTemporaryPilot = true))
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("not a url", allowLocalHost = true))
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("ftp://api.neighbors.app", allowLocalHost = true))
    }

    @Test
    fun localHostsNeedTheirFlagAndPlainHttpOnlyForThem() {
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("https://localhost:8443", allowLocalHost = false))
        assertTrue(ApiEndpointPolicy.isAllowedBaseUrl("https://10.0.2.2", allowLocalHost = true))
        assertTrue(ApiEndpointPolicy.isAllowedBaseUrl("http://127.0.0.1:8080", allowLocalHost = true))
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("http://127.0.0.1:8080", allowLocalHost = false))
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl("http://api.neighbors.app", allowLocalHost = true))
    }

    @Test
    fun sslipHostsNeedTheTemporaryPilotFlag() {
        val url = "https://127-0-0-1.sslip.io:8443"
        assertFalse(ApiEndpointPolicy.isAllowedBaseUrl(url, allowLocalHost = true))
        // allowLocalHost alone did not admit this host above, but on the upload check
        // allowTemporaryPilot alone does.
        assertTrue(ApiEndpointPolicy.isAllowedUploadUrl(url, allowLocalHost = false, allowTemporaryPilot = true))
    }
}

package com.elveno.app

import com.elveno.core.network.ApiResult
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Null when the body is blank, is not JSON, or has no non-blank code.
 */
private fun ApiResult.errorCode(): String? {
    if (body.isBlank()) return null
    return runCatching {
        JSONObject(body).optString("code").takeUnless { it.isBlank() }
    }.getOrNull()
}

private fun ApiResult.errorMessage(): String {
    // Used when the body is blank, is not JSON, or lacks a non-blank message.
    val fallback = "Backend request failed with HTTP $statusCode"
    if (body.isBlank()) return fallback
    return runCatching {
        JSONObject(body).optString("message").takeUnless { it.isBlank() }
    }.getOrNull() ?: fallback
}

private fun locationParams(
    latitude: Double?,
    longitude: Double?,
): List<String> {
    // Both coordinates are sent or neither, so a lone latitude or longitude is dropped.
    return if (latitude != null && longitude != null) {
        listOf("latitude=$latitude", "longitude=$longitude")
    } else {
        emptyList()
    }
}

private fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> {
    return (0 until length()).map { index -> transform(getJSONObject(index)) }
}

/** Returns the trimmed value of [name], or null when it is JSON null, blank, "null" or "undefined". */
private fun JSONObject.optPresentString(name: String): String? {
    if (isNull(name)) return null
    return presentStringOrNull(optString(name))
}

private fun JSONArray?.orEmptyStringList(): List<String> {
    if (this == null) return emptyList()
    // Blank, "null" and "undefined" entries are skipped, so result indexes can differ from the
    // array's.
    return (0 until length()).mapNotNull { index ->
        presentStringOrNull(optString(index))
    }
}

private fun presentStringOrNull(text: String?): String? {
    val trimmed = text?.trim().orEmpty()
    if (trimmed.isBlank()) return null
    if (trimmed.equals("null", ignoreCase = true) || trimmed.equals("undefined", ignoreCase = true)) {
        return null
    }
    return trimmed
}

private fun ApiResult.toBackendException(): BackendException {
    return BackendException(
        message = errorMessage(),
        statusCode = statusCode,
        serverCode = errorCode(),
    )
}

private fun String.urlEncoded(): String {
    // Form encoding turns spaces into "+", not "%20".
    return URLEncoder.encode(this, "UTF-8")
}

/*
 * Pairs a response status code with its raw body text as a value type.
 */
package com.elveno.core.network

data class ApiResult(val statusCode: Int, val body: String)

/*
 * Unchecked exception whose statusCode defaults to -1 and whose errorCode defaults to null when
 * not given.
 */
package com.elveno.app

class BackendException(
    message: String,
    val statusCode: Int = -1,
    val errorCode: String? = null,
) : RuntimeException(message)

/*
 * Carries a user-facing message, with the underlying credential failure kept as its cause.
 */
package com.elveno.app

class CredentialAuthenticationException(message: String, cause: Throwable) :
    Exception(message, cause)

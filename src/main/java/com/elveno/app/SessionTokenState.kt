package com.elveno.app

/** Mutable holder for the current session tokens; each field is @Volatile. */
internal class SessionTokenState(
    accessToken: String,
    refreshToken: String,
) {
    @Volatile
    var accessToken: String = accessToken
        private set

    @Volatile
    var refreshToken: String = refreshToken
        private set

    /**
     * Not atomic: a concurrent reader may see the new access token beside the old refresh token.
     */
    fun update(
        accessToken: String,
        refreshToken: String,
    ) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
    }
}

package com.elveno.app

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The device's push token, kept until the signed-in shell registers it with the backend. */
internal object NeighborsPushRegistration {
    private const val PREFS = "neighbors_push"
    private const val TOKEN = "token"
    private val latest = MutableStateFlow<String?>(null)

    /**
     * Firebase is set up only with the project's keys; this build carries none (the options that
     * NeighborsApplication would pass are blank), so push stays off.
     */
    fun configured(): Boolean = false

    fun save(context: Context, token: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply()
        latest.value = token
    }

    /** The saved token and every new one. */
    fun token(context: Context): StateFlow<String?> {
        if (latest.value == null) latest.value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null)
        return latest
    }
}

/*
 * Wraps checkInArrival as a no-argument function, so the check-in button can take one object that
 * holds the context, permission launcher, shared state holders, scope and callbacks.
 */
package com.elveno.app

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ChatScreenCheckInAction(
    private val context: Context,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val pendingLocationAction: MutableState<String?>,
    private val locationError: MutableState<String?>,
    private val scope: CoroutineScope,
    private val resolvingLocationName: MutableState<Boolean>,
    private val onArrivalCheckIn: (Double, Double, String?) -> Unit,
    private val onSend: (ChatOutgoingMessage) -> Unit
) : Function0<Unit> {
    /**
     * Passes every captured value on unchanged; the MutableState holders are shared, so any writes
     * checkInArrival makes to them show wherever those holders are read.
     */
    override fun invoke() {
        checkInArrival(
            context,
            locationPermissionLauncher,
            pendingLocationAction,
            locationError,
            scope,
            resolvingLocationName,
            onArrivalCheckIn,
            onSend
        )
    }
}

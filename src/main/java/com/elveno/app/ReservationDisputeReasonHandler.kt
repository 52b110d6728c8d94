/*
 * Text-change handler that stores each input in the shared dispute-reason state. A 450-character
 * paste keeps its first 400.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal class ReservationDisputeReasonHandler(
    private val disputeReason: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The reason is capped at 400 characters
        disputeReason.value = it.take(400)
    }
}

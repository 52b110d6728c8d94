/*
 * Sends the bound job's id and the trimmed reason from the shared state to onDispute, then empties
 * that state.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal class ReservationDisputeAction(
    private val onDispute: Function2<Int, String, Unit>,
    private val job: LocalJob,
    private val disputeReason: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // A whitespace-only reason is ignored and left as it is. A reason of "  late  " is sent as
        // "late".
        if (!disputeReason.value.isBlank()) {
            onDispute(
                job.id,
                disputeReason.value.trim()
            )
            disputeReason.value = ""
        }
    }
}

/*
 * Invocable action that calls onAdvance with the bound job's id.
 */
package com.elveno.app

internal class ReservationAdvanceAction(
    private val onAdvance: (Int) -> Unit,
    private val job: LocalJob
) : Function0<Unit> {
    override fun invoke() {
        onAdvance(job.id)
    }
}

/*
 * Each invoke forwards the stored job's id to onOpenChat.
 */
package com.elveno.app

internal class ReservationOpenChatTwoAction(
    private val onOpenChat: (Int) -> Unit,
    private val job: LocalJob
) : Function0<Unit> {
    override fun invoke() {
        onOpenChat(job.id)
    }
}

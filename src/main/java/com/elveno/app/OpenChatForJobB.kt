/*
 * Callback that hands the bound job's id to onOpenChat when invoked.
 */
package com.elveno.app

internal class OpenChatForJobB(
    private val onOpenChat: (Int) -> Unit,
    private val job: LocalJob
) : () -> Unit {
    override fun invoke() {
        onOpenChat(job.id)
    }
}

/*
 * Callback that passes the bound worker's userId to onOpenWorker when invoked.
 */
package com.elveno.app

internal class OpenWorkerProfile(
    private val onOpenWorker: (String) -> Unit,
    private val worker: LocalWorkerProfile
) : () -> Unit {
    override fun invoke() {
        onOpenWorker(worker.userId)
    }
}

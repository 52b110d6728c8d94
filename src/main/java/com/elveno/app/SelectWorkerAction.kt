/*
 * Click callback that stores its worker in selectedWorker, recomposing any composable that reads
 * that state.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal class SelectWorkerAction(
    private val worker: BackendWorkerProfile,
    private val selectedWorker: MutableState<BackendWorkerProfile?>,
) : () -> Unit {

    override fun invoke() {
        selectedWorker.value = worker
    }

}

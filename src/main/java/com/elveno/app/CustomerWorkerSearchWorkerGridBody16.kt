/*
 * Draws one row of a worker grid inside a lazy list. Each list item is itself a list of
 * LocalWorkerProfile, and content lays those workers out in a Row padded 18 dp at each side with
 * 12 dp gaps. Each worker gets one WorkerGridCard, and all the cards share mediaAccessToken and
 * onOpenWorker.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.asComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CustomerWorkerSearchWorkerGridBody16(
    private val items: List<*>,
    private val mediaAccessToken: String?,
    private val onOpenWorker: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // Compiled composable lambdas take the composer and change flags as trailing arguments.
    private val body: @Composable LazyItemScope.(Int) -> Unit = { index -> content(this, index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        body.asComposable<(LazyItemScope, Int, Composer, Int) -> Unit>().invoke(scope, index, composer, changed)
    }

    @Composable
    fun content(scope: LazyItemScope, index: Int) {
        // The element type is erased, so only a non-List item fails here; a List of other objects
        // fails once a worker is read.
        @Suppress("UNCHECKED_CAST")
        val row = items[index] as List<LocalWorkerProfile>
        Row(
            modifier = Modifier.padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every card has weight 1, so n cards split the width left after the gaps equally; an
            // empty row draws nothing.
            row.forEach { worker ->
                WorkerGridCard(
                    worker,
                    mediaAccessToken,
                    Modifier.weight(1f),
                    onOpenWorker,
                )
            }
            // A lone card keeps half the row width.
            if (row.size == 1) {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/*
 * Renders single-choice radius chips that store the picked value as a plain number string in the
 * caller's state. Tapping the already selected chip leaves it selected.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class RadiusChipsContent(
    private val workerRadius: MutableState<String>,
) {
    /** Receiver is the scope of the enclosing FlowRow. */
    @Composable
    operator fun FlowRowScope.invoke() {
        // A stored value other than these four strings leaves every chip unselected.
        listOf("5", "10", "25", "50").forEach { radius ->
            FilterChip(workerRadius.value == radius, { setRadius(workerRadius, radius) }, label = { Text("${radius}km") })
        }
    }

    companion object {
        private fun setRadius(workerRadius: MutableState<String>, radius: String) { workerRadius.value = radius }
    }
}

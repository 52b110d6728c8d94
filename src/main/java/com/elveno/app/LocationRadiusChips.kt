/*
 * Offers fixed radius choices in kilometres as filter chips bound to a shared mutable radius.
 * Tapping a chip writes that option into the state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class LocationRadiusChips(
    private val radius: MutableState<Float>,
) {
    @Composable
    fun invoke(
        scope: FlowRowScope,
    ) {
        listOf(5f, 10f, 25f, 50f, 100f).forEach { option ->
            val selected = radius.value.roundToInt() == option.roundToInt()
            FilterChip(
                selected = selected,
                onClick = {
                    radius.value = option
                },
                label = {
                    androidx.compose.material3.Text("${option.roundToInt()} km")
                },
            )
        }
    }
}

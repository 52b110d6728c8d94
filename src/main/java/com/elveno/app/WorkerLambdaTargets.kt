@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import androidx.compose.runtime.MutableState

// The bodies of the worker screens' lambdas that the Java lambda classes call by these names.

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$2` {
    @JvmStatic fun confirmSelection(selected: Boolean, onValueChange: V3.d_2, days: MutableState<Any?>, start: MutableState<Any?>, end: MutableState<Any?>): Any {
        if (selected) weeklyAvailability(days.value as List<String>, start.value as String, end.value as String)?.let { onValueChange(it) }
        return Unit
    }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$4$4` {
    @JvmStatic fun onRadiusOptionSelected(radius: Float, serviceRadiusKm: MutableState<Any?>): Any { serviceRadiusKm.value = radius; return Unit }
}

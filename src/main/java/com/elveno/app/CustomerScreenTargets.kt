// The lambda bodies of the customer screens that the Java lambda classes (ScaledPositionAction)
// call by their compiled names.
package com.elveno.app

import androidx.compose.runtime.MutableState

object `MainActivityKt$LocationScreen$1$1$2$1$5` {
    @JvmStatic fun onRadiusSelected(value: Float, state: MutableState<Float>): Any { state.value = value; return Unit }
}

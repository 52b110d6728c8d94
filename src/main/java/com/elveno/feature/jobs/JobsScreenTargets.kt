package com.elveno.feature.jobs

import androidx.compose.runtime.MutableState

/** Target of JobsScreenLambda: a category chip's click makes its label the selected category. */
object `JobsScreenKt$JobsScreen$1$1$1$1` {
    @JvmStatic fun updateTitle(state: MutableState<String>, label: String): Any { state.value = label; return Unit }
}

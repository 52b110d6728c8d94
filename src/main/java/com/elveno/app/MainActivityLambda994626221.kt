/*
 * Emits the plain "Per job" label for a slot that takes no scope.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda994626221 {
    @JvmStatic
    @Composable
    operator fun invoke() = Text("Per job")
}

/*
 * Emits "6-digit code" with no scope, the same text used in the phone-verification dialog.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProductionAuthScreenLambda4 {
    @JvmStatic
    @Composable
    operator fun invoke() = Text("6-digit code")
}

/*
 * Emits "Not now" in a RowScope slot. The phone-verification singletons pass their row scope here,
 * and the scope is never read.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhoneVerificationDialogLambda2 {
    @JvmStatic
    @Composable
    operator fun invoke(content: RowScope) = Text("Not now")
}

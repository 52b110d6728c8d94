/*
 * Emits "6-digit code". The phone-verification singletons wrap it in a shared lambda.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhoneVerificationDialogLambda1 {
    @JvmStatic
    @Composable
    operator fun invoke() = Text("6-digit code")
}

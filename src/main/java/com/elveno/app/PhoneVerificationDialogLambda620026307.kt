/*
 * Emits "Phone number". A shared lambda in the phone-verification singletons forwards to it.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhoneVerificationDialogLambda620026307 {
    @JvmStatic
    @Composable
    operator fun invoke() = Text("Phone number")
}

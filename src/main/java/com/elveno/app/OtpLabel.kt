/*
 * Stateless composable lambda that emits the fixed six-digit OTP field label.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val OtpLabel: @Composable () -> Unit = {
    Text("6-digit OTP")
}

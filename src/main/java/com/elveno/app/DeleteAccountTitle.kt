/*
 * Stateless composable lambda that shows the fixed delete-account question as text.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val DeleteAccountTitle: @Composable () -> Unit = {
    Text("Delete your account?")
}

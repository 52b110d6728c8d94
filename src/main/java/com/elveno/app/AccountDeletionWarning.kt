/*
 * Renders a fixed account-deletion notice as one Text, with no styling or parameters of its own.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val AccountDeletionWarning: @Composable () -> Unit = {
    val text: String = "Public profile and sign-in access will be removed. Required job and dispute evidence may be retained for legal and safety obligations."
    Text(text)
}

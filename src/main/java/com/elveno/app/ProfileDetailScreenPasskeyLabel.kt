/*
 * Shows the passkey button label, which reads "Adding passkey..." while enrollment is in progress
 * and "Add a passkey" otherwise.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal class ProfileDetailScreenPasskeyLabel(
    private val passkeyEnrollmentInProgress: Boolean
) {
    @Composable
    operator fun invoke(Button: RowScope) {
        Text(text = if (passkeyEnrollmentInProgress) "Adding passkey..." else "Add a passkey")
    }
}

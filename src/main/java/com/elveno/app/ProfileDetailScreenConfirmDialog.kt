/*
 * Draws a "Cancel" text button that closes the delete-confirmation state by setting the shared
 * flag to false.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ProfileDetailScreenConfirmDialog(
    private val showDeleteConfirmation: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = remember { { showDeleteConfirmation.value = false } }
        ) {
            Text(text = "Cancel")
        }
    }
}

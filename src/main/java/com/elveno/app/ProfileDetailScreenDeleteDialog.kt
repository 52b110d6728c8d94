/*
 * Draws a "Delete" text button that clears the shared confirmation flag and then runs the
 * delete-account callback.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ProfileDetailScreenDeleteDialog(
    private val onDeleteAccount: () -> Unit,
    private val showDeleteConfirmation: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = remember(onDeleteAccount) {
                {
                    // The flag is cleared before the callback runs, so the confirmation is already
                    // dismissed even if the callback navigates away or throws.
                    showDeleteConfirmation.value = false
                    onDeleteAccount()
                }
            }
        ) {
            Text(text = "Delete")
        }
    }
}

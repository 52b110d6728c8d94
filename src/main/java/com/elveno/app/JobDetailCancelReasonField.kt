/*
 * Text field of at least two lines that shows cancelReason and passes each edit to an action
 * object built around that same state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun JobDetailCancelReasonField(
    cancelReason: MutableState<String>,
) {
    // Controlled field: typed text appears only after onValueChange stores it in cancelReason.
    OutlinedTextField(
        value = cancelReason.value,
        onValueChange = DispatchFunction(cancelReason, 1) as (String) -> Unit,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Cancellation reason") },
        minLines = 2,
    )
}

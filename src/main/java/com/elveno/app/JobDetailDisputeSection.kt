/*
 * Adds a dispute block to a column: a heading, a hint line, a note field bound to disputeReason,
 * and a full-width button whose click action is built from onDispute and the same note state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.elveno.core.designsystem.SectionTitle

@Composable
internal fun ColumnScope.JobDetailDisputeSection(
    disputeReason: MutableState<String>,
    onDispute: (String) -> Unit,
) {
    SectionTitle("Trust assurance")
    Text("Use disputes when the job scope, completion, or completion needs admin review.")
    // Shows only disputeReason; edits persist only through onValueChange.
    OutlinedTextField(
        value = disputeReason.value,
        onValueChange = DispatchFunction(disputeReason, 0) as (String) -> Unit,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Admin review note") },
        minLines = 2,
    )
    // Has no enabled flag, so it is never disabled here.
    Button(
        onClick = CommunityDetailSupplier(functions.UnaryFunction { onDispute(it as String) }, disputeReason, 1) as () -> Unit,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Open dispute")
    }
}

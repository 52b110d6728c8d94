/*
 * Shows the availability and pricing step of onboarding, reading and writing four MutableState
 * holders that the caller owns. The free-text availability field and the weekly picker dialog both
 * read and write workerAvailability, so either one edits the same value. The Choose button only
 * sets showAvailabilityPicker to true. The dialog then appears according to that flag, and its
 * onDismiss sets the flag back to false. Rate type and rate amount are stored apart, both as
 * strings.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

@Composable
internal fun ColumnScope.OnboardingAvailabilitySection(
    showAvailabilityPicker: MutableState<Boolean>,
    workerAvailability: MutableState<String>,
    workerRate: MutableState<String>,
    workerRateType: MutableState<String>,
) {
    SectionTitle("Availability and price")
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier.weight(1f) comes from the RowScope, so the field takes whatever width is left
        // after the Choose button.
        TextField(
            value = workerAvailability.value,
            onValueChange = DispatchFunction(workerAvailability, 11) as (String) -> Unit,
            label = { Text("Availability") },
            modifier = Modifier.weight(1f),
        )
        OutlinedButton(onClick = { showAvailabilityPicker.value = true }) {
            Text("Choose")
        }
    }

    // The dialog is called on every recomposition and gets the flag as a plain Boolean, so its
    // visibility follows showAvailabilityPicker.
    WeeklyAvailabilityPickerDialog(
        showPicker = showAvailabilityPicker.value,
        value = workerAvailability.value,
        onDismiss = { showAvailabilityPicker.value = false },
        onValueChange = StringPostDispatch(workerAvailability, showAvailabilityPicker, 2) as (String) -> Unit,
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A chip shows as selected only when workerRateType holds its exact string, so any other
        // stored value leaves both chips unselected.
        FilterChip(
            selected = workerRateType.value == "PER_JOB",
            onClick = { workerRateType.value = "PER_JOB" },
            label = { Text("Per job") },
        )
        FilterChip(
            selected = workerRateType.value == "HOURLY",
            onClick = { workerRateType.value = "HOURLY" },
            label = { Text("Hourly") },
        )
    }
    // The rate is kept as raw text, and nothing here parses or checks it.
    TextField(
        value = workerRate.value,
        onValueChange = DispatchFunction(workerRate, 12) as (String) -> Unit,
        label = { Text("Your rate") },
        modifier = Modifier.fillMaxWidth(),
    )
}

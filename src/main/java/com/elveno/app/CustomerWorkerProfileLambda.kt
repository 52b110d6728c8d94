/*
 * Renders a service-request form whose every value lives in MutableState holders passed in by the
 * caller, so edits survive this object and show up through recomposition. Text fields cut input to
 * a fixed length as it is typed. The location can come from typing, which clears the coordinates,
 * or from the GPS callback, which sets the label and both coordinates together. On submit, the
 * checks run in order and write the first failing message to errorState; only when all pass is the
 * error cleared and onRequestWorker called with the current values.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

/** Service request form shown inside the worker profile card. */
internal class CustomerWorkerProfileLambda(
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val requestLatitudeState: MutableState<Double?>,
    private val requestLongitudeState: MutableState<Double?>,
    private val submitting: Boolean,
    private val errorState: MutableState<String?>,
    private val scheduleState: MutableState<String>,
    private val onRequestWorker: (LocalWorkerProfile, String, String, String, Double?, Double?, String, String) -> Unit,
    private val worker: LocalWorkerProfile,
    private val budgetState: MutableState<String>,
    private val showRequestFormState: MutableState<Boolean>,
    private val context: Context,
) {
    /**
     * The form holds no state of its own: each handler writes straight into a constructor-supplied
     * holder, and the values drawn come from those same holders.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionTitle("Request service", Modifier.weight(1f))
            // Close only sets showRequestFormState to false; field text, coordinates and errors
            // stay in their holders, so reopening the form shows the earlier input.
            TextButton(onClick = { showRequestFormState.value = false }) {
                Text("Close")
            }
        }
        OutlinedTextField(
            value = customerWorkerProfileTitle(titleState),
            onValueChange = { titleState.value = it.take(120) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Title") },
        )
        OutlinedTextField(
            value = customerWorkerProfileDescription(descriptionState),
            onValueChange = { descriptionState.value = it.take(1200) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
            minLines = 3,
        )
        GpsLocationField(
            customerWorkerProfileLocation(locationState),
            { updateCustomerWorkerLocation(it, locationState, requestLatitudeState, requestLongitudeState) },
            "Service location",
            "Use GPS for accurate matching and directions.",
        ) { resolvedLabel, latitude, longitude ->
            applyCustomerWorkerCoordinates(resolvedLabel, latitude, longitude, locationState, requestLatitudeState, requestLongitudeState)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            OutlinedTextField(
                value = customerWorkerProfileBudget(budgetState),
                onValueChange = { budgetState.value = it.take(40) },
                modifier = Modifier.weight(1f),
                label = { Text("Budget") },
                singleLine = true,
            )
            OutlinedButton(
                onClick = { openServiceSchedulePicker(context) { scheduleState.value = it } },
                modifier = Modifier.weight(1f).height(56.dp),
            ) {
                Text(customerWorkerProfileSchedule(scheduleState))
            }
        }
        val error = customerWorkerProfileError(errorState)
        if (error != null) {
            Text(
                error,
                color = MaterialTheme.colorScheme.error,
            )
        }
        // While submitting is true, the button gets enabled = false and the sending label.
        val buttonLabel = if (submitting) "Sending request..." else "Send service request"
        val enabled = !submitting
        val onClick = fun() {
            // Title and location use isBlank, so "   " fails, but the description only checks
            // length, so 20 spaces pass; a 19-character description fails even when title and
            // location are filled.
            if (
                customerWorkerProfileTitle(titleState).isBlank() ||
                customerWorkerProfileDescription(descriptionState).length < 20 ||
                customerWorkerProfileLocation(locationState).isBlank()
            ) {
                // Returning here leaves the earlier fields untouched and skips the schedule check,
                // so only one message shows at a time.
                setCustomerWorkerError(errorState, "Add a title, location, and at least 20 characters of detail.")
                return
            }
            // The schedule still holds its placeholder until a date is picked.
            if (customerWorkerProfileSchedule(scheduleState) == "Select date and time") {
                setCustomerWorkerError(errorState, "Select a service date and time.")
                return
            }
            // Clearing the error before the callback stops a message from an earlier failed tap
            // staying on screen after a valid send.
            setCustomerWorkerError(errorState, null)
            // Latitude and longitude are null when the location was typed by hand or never
            // resolved by GPS, so the receiver must accept a request without coordinates.
            onRequestWorker(
                worker,
                customerWorkerProfileTitle(titleState),
                customerWorkerProfileDescription(descriptionState),
                customerWorkerProfileLocation(locationState),
                customerWorkerProfileLatitude(requestLatitudeState),
                customerWorkerProfileLongitude(requestLongitudeState),
                customerWorkerProfileBudget(budgetState),
                customerWorkerProfileSchedule(scheduleState),
            )
        }
        RoseButton(buttonLabel, Modifier.fillMaxWidth(), enabled, onClick)
    }
}

private fun customerWorkerProfileTitle(titleState: MutableState<String>): String = titleState.value

private fun customerWorkerProfileDescription(descriptionState: MutableState<String>): String = descriptionState.value

private fun customerWorkerProfileLocation(locationState: MutableState<String>): String = locationState.value

private fun customerWorkerProfileLatitude(requestLatitudeState: MutableState<Double?>): Double? = requestLatitudeState.value

private fun customerWorkerProfileLongitude(requestLongitudeState: MutableState<Double?>): Double? = requestLongitudeState.value

private fun customerWorkerProfileBudget(budgetState: MutableState<String>): String = budgetState.value

private fun customerWorkerProfileSchedule(scheduleState: MutableState<String>): String = scheduleState.value

private fun customerWorkerProfileError(errorState: MutableState<String?>): String? = errorState.value

private fun applyCustomerWorkerCoordinates(location: String, latitude: Double, longitude: Double, locationState: MutableState<String>, requestLatitudeState: MutableState<Double?>, requestLongitudeState: MutableState<Double?>) {
    // The 160-character cap also applies to GPS labels, matching the cap on typed input.
    locationState.value = location.take(160)
    requestLatitudeState.value = latitude
    requestLongitudeState.value = longitude
}

// Typing a location by hand drops any GPS coordinates taken before.
private fun updateCustomerWorkerLocation(value: String, locationState: MutableState<String>, requestLatitudeState: MutableState<Double?>, requestLongitudeState: MutableState<Double?>) {
    locationState.value = value.take(160)
    requestLatitudeState.value = null
    requestLongitudeState.value = null
}

private fun setCustomerWorkerError(errorState: MutableState<String?>, value: String?) {
    // A null value hides the error text, since invoke draws the message only when the holder is
    // non-null.
    errorState.value = value
}

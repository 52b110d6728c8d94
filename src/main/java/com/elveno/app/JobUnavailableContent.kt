/*
 * Shows a notice that the job can't be edited and offers a button that sends navigation back to
 * the job detail screen.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

@Composable
internal fun JobUnavailableContent(screen: MutableState<Screen>) {
    SectionTitle("Job unavailable")
    Text("Refresh your bookings before editing this job.")
    // Keying remember on screen keeps the same click lambda across recompositions while the state
    // holder stays the same.
    RoseButton("Back to job", onClick = remember(screen) { { screen.value = Screen.JobDetail } })
}

/*
 * Renders a fallback title, hint and button inside a column; pressing the button sets the shared
 * screen state to Screen.JobSearch.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

// Card content shown when the selected job cannot be found.
@Composable
private fun ColumnScope.BackToJobsContent(
    screen: MutableState<Screen>,
) {
    SectionTitle("Job not found")
    Text("Refresh jobs or post a new one.")
    RoseButton(
        "Back to jobs",
        onClick = { screen.value = Screen.JobSearch },
    )
}

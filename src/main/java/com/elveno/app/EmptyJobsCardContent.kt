/*
 * Fills a card's column with the empty state of the jobs list. It picks a title and a hint by the
 * user's role, and offers customers a button that runs onPostJob.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

internal class EmptyJobsCardContent(private val user: LocalUser, private val onPostJob: () -> Unit) {
    @Composable
    fun ColumnScope.Content() {
        val sectionTitle = if (user.role == UserRole.Worker) "No matching jobs" else "No jobs yet"
        SectionTitle(sectionTitle)
        val text = if (user.role == UserRole.Worker)
            "Try another category or check again after customers post proof-based jobs nearby."
        else
            "Post a clear job with photos and schedule so workers can quote quickly."
        Text(text = text)
        // The texts test for Worker but the button tests for Customer. A role that is neither gets
        // the customer wording without the button.
        if (user.role == UserRole.Customer) {
            RoseButton(
                text = "Start a job post",
                modifier = Modifier.fillMaxWidth(),
                onClick = onPostJob,
            )
        }

    }
}

/*
 * Lays out the body of the no-workers card inside the card's column: a title, a line suggesting a
 * job post or another category, and a full-width button that calls onPostJob when clicked, stacked
 * top to bottom in call order.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

internal class NoWorkersCardContent(
    private val onPostJob: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SectionTitle("No worker profiles yet")
        Text("Post a proof-based job and let available workers bid, or try a different category.")
        RoseButton("Post a job instead", Modifier.fillMaxWidth(), onClick = onPostJob)
    }
}

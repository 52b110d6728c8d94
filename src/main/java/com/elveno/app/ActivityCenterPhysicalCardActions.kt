/*
 * Chooses the button text and handlers from user.role. Only UserRole.Worker gets the worker
 * variant; every other role gets the poster variant. Each button takes weight 1f, so the three
 * share the row width equally after the two 10dp gaps.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsColors as colors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Build
import androidx.compose.foundation.layout.ColumnScope

/** Row of quick action buttons whose labels and targets depend on the user's role. */
internal class ActivityCenterPhysicalCardActions(
    private val user: LocalUser,
    private val onMyJobs: () -> Unit,
    private val onPostJob: () -> Unit,
    private val onHire: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val findOrPost = if (user.role == UserRole.Worker) "Find work" else "Post"
            // A Worker sees "Find work", which calls onMyJobs; any other role sees "Post", wired
            // to onPostJob.
            HomeUtilityButton(
                Icons.Rounded.Add,
                findOrPost,
                colors.coral,
                colors.coralSoft,
                Modifier.weight(1f),
                if (user.role == UserRole.Worker) onMyJobs else onPostJob
            )
            // A Worker sees "My work", also wired to onMyJobs, so a worker's first two buttons
            // lead to the same place. Any other role sees "Hire", wired to onHire.
            HomeUtilityButton(
                Icons.Rounded.Build,
                if (user.role == UserRole.Worker) "My work" else "Hire",
                colors.teal,
                colors.tealSoft,
                Modifier.weight(1f),
                if (user.role == UserRole.Worker) onMyJobs else onHire
            )
            // Bookings looks and acts the same for every role and calls onMyJobs.
            HomeUtilityButton(
                Icons.Rounded.CheckCircle,
                "Bookings",
                colors.tealDark,
                colors.goldSoft,
                Modifier.weight(1f),
                onMyJobs
            )
        }
    }
}

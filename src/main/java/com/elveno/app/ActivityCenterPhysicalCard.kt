/*
 * Wraps the role-based quick actions in a horizontally padded physical card as a lazy list item,
 * passing the user and callbacks through unchanged.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActivityCenterPhysicalCard(
    private val user: LocalUser,
    private val onMyJobs: () -> Unit,
    private val onPostJob: () -> Unit,
    private val onHire: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The actions object is built anew each time the card content composes, so it always gets
        // the current user and callbacks.
        PhysicalCard(
            modifier = Modifier.padding(horizontal = 18.dp),
            content = { ActivityCenterPhysicalCardActions(user, onMyJobs, onPostJob, onHire)(this) }
        )
    }
}

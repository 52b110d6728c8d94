/*
 * Draws the header at the top of a lazy list, with title and subtitle chosen from the user's role.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

private class LocationHeaderItem(
    private val user: LocalUser,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
    ) {
        // Both texts test the same condition: UserRole.Worker gets the coverage wording, and any
        // other role gets the service wording.
        RoseGradientHeader(
            title = if (user.role == UserRole.Worker) {
                "Location coverage"
            } else {
                "Service location"
            },
            subtitle = if (user.role == UserRole.Worker) {
                "Choose where you accept work."
            } else {
                "Choose where you need services."
            },
        )
    }
}

/*
 * Job list header whose title and subtitle switch on whether the user's role is Worker.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

@Composable
internal fun LazyItemScope.JobSearchHeader(user: LocalUser) {
    // Any role other than Worker gets the My jobs texts.
    RoseGradientHeader(
        title = if (user.role == UserRole.Worker) "Find work" else "My jobs",
        subtitle = if (user.role == UserRole.Worker) "Search proof-ready jobs you can quote safely." else "Post, track, chat, review, or dispute from one place.",
    )
}

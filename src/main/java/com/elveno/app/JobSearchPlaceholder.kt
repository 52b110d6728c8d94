/*
 * Placeholder text chosen by role: Worker gets the broad job search wording, every other role the
 * own-jobs wording.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun JobSearchPlaceholder(user: LocalUser) {
    Text(
        if (user.role == UserRole.Worker) {
            "Search jobs, areas, categories"
        } else {
            "Search your jobs"
        },
    )
}

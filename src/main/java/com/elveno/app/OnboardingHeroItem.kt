/*
 * Builds the onboarding header from the current step and role; at step 1 of 4 the label reads
 * "Step 2 of 4" and the progress bar is at 0.5.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.OnboardingHeroItem(
    totalSteps: Int,
    step: MutableIntState,
    role: MutableState<UserRole?>
) {
    OnboardingHero(
        when {
            step.intValue == 0 -> "Set up Neighbors"
            // Any role other than Worker, including no role yet, gets the customer title.
            role.value == UserRole.Worker -> "Worker setup"
            else -> "Customer setup"
        },
        "Step ${step.intValue + 1} of $totalSteps",
        (step.intValue + 1).toFloat() / totalSteps.toFloat()
    )
}

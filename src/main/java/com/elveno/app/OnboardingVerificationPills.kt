/*
 * Adds three status pills to the caller's FlowRow. The phone pill's text and colour follow
 * user.phoneVerified: mint when verified, amber otherwise. The ID and admin-approval pills always
 * appear, whatever the user's state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.OnboardingVerificationPills(
    user: LocalUser,
) {
    if (user.phoneVerified) {
        StatusPill("Phone verified", color = NeighborsColors.mint)
    } else {
        StatusPill("Verify phone before publishing", color = NeighborsColors.amber)
    }
    StatusPill("ID can be added later", color = NeighborsColors.amber)
    StatusPill("Admin approval required", color = NeighborsColors.roseSoft)
}

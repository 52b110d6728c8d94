/*
 * Draws three status pills into a FlowRow: phone verification, the account verification status
 * turned into readable text, and a fixed note about badges. Each coloured pill is mint when its
 * condition holds and goldSoft otherwise.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import java.util.Locale

internal class ProfileDetailScreenStatusPills(
    private val user: LocalUser,
    private val verificationStatus: String
) {
    @Composable
    operator fun invoke(FlowRow: FlowRowScope) {
        StatusPill(
            text = if (user.phoneVerified) "Phone verified" else "Phone not verified",
            color = if (user.phoneVerified) {
                NeighborsColors.mint
            } else {
                NeighborsColors.goldSoft
            }
        )
        StatusPill(
            text = verificationStatus.replace('_', ' ')
                .lowercase(Locale.ROOT)
                .replaceFirstChar { it.titlecaseChar() },
            color = if (verificationStatus == "APPROVED") {
                NeighborsColors.mint
            } else {
                NeighborsColors.goldSoft
            }
        )
        StatusPill(
            text = "Badges are trust signals",
            color = NeighborsColors.coralSoft
        )
    }
}

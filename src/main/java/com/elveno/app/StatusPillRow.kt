/*
 * Adds two status pills to a flow row: phone verification, worded from user.phoneVerified, and a
 * fixed work-history notice.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.StatusPill

internal class StatusPillRow(
    private val user: LocalUser,
) {
    @Composable
    fun FlowRowScope.invoke() {
        StatusPill(if (user.phoneVerified) "Phone verified" else "Phone verification required")
        StatusPill("Work history visible")
    }
}

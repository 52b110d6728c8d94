/*
 * Chooses the toggle label from the account status: exactly ACTIVE gives Restrict account, and any
 * other status gives Restore account.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AdminUserToggleLabel(
    private val account: BackendAdminUser,
) {
    @Composable
    fun Content(outlinedButton: RowScope) {
        Text(if (account.accountStatus == "ACTIVE") "Restrict account" else "Restore account")
    }
}

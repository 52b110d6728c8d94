/*
 * Renders an admin user card with the display name and raw account status, a role and region line,
 * and the completed job count. It ends with a full-width button whose label comes from
 * AdminUserToggleLabel and whose click goes through onUserStatusChange.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors

internal class AdminUserCardContent(
    private val account: BackendAdminUser,
    private val onUserStatusChange: (BackendAdminUser, String) -> Unit,
) {
    @Composable
    fun Content(physicalCard: ColumnScope) {
        SectionHeader(account.displayName, account.accountStatus)
        Text(
            "${account.role.lowercase().replaceFirstChar { it.uppercase() }} - ${account.regionId ?: "No region"}",
            color = NeighborsColors.muted,
            fontSize = 12.sp,
        )
        MetadataRow("Completed", account.completedJobs.toString())
        // Toggles the account between active and restricted.
        OutlinedButton(
            onClick = remember(onUserStatusChange, account) { MainDispatchInvoker(onUserStatusChange, 7, account) as () -> Unit },
            modifier = Modifier.fillMaxWidth(),
        ) { AdminUserToggleLabel(account).Content(this) }
    }
}

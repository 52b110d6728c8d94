/*
 * Draws the main shell's bottom navigation bar, with one item for each tab that tabsForRole
 * returns for the current user's role. Each item's highlight, icon, label and click handler come
 * from state holders that the caller owns and passes in. A click hands those holders and the tab
 * to navigateToTab. The function keeps no state of its own, so it only reads and writes what its
 * caller supplies.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import kotlinx.coroutines.CoroutineScope

/**
 * Most parameters are never read here and exist only to be forwarded to navigateToTab. Only user,
 * selectedTab, screen and notificationEvents affect what is drawn.
 */
@Composable
internal fun MainShellContent(
    user: MutableState<LocalUser>,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    context: Context,
    preciseLatitude: MutableState<Double>,
    preciseLongitude: MutableState<Double>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    remoteRecommendations: MutableState<List<LocalJob>>,
    workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    snackbarMessage: MutableState<String?>,
    notificationEvents: SnapshotStateList<BackendNotificationEvent>,
    adminJobs: SnapshotStateList<BackendAdminJob>,
    adminDisputes: SnapshotStateList<BackendAdminDispute>,
    adminAuditEvents: SnapshotStateList<BackendAdminAudit>,
    adminUsers: SnapshotStateList<BackendAdminUser>,
    verifications: SnapshotStateList<VerificationRequest>,
    adminSummary: MutableState<BackendAdminDashboard?>,
) {
    // The bar has a white container and 8 dp of tonal elevation.
    NavigationBar(
        tonalElevation = 8.dp,
        containerColor = Color.White,
    ) {
        // The tab list is read from user.value.role, so the items recompose when the role changes.
        // An item is highlighted only when it is the selected tab and the current screen is one of
        // tabScreens(tab). On a screen outside that set, no item is highlighted. The click lambda
        // is remembered under the listed keys and is rebuilt only when one of them changes.
        tabsForRole(user.value.role).forEach { tab ->
            NavigationBarItem(
                selected = selectedTab.value == tab && tabScreens(tab).contains(screen.value),
                onClick = remember(selectedTab, screen, context, preciseLatitude, preciseLongitude, scope, backend, tab) {
                    { navigateToTab(selectedTab, screen, context, scope, user, remoteRecommendations, preciseLatitude, preciseLongitude, backend, workerProfiles, snackbarMessage, notificationEvents, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, tab) }
                },
                icon = TabItemContent(notificationEvents, tab) as @Composable () -> Unit,
                label = TabLabelContent(tab) as @Composable () -> Unit,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = NeighborsColors.rose,
                    selectedTextColor = NeighborsColors.ink,
                    indicatorColor = NeighborsColors.mint,
                    unselectedIconColor = NeighborsColors.muted,
                    unselectedTextColor = NeighborsColors.muted,
                ),
            )
        }
    }

}

/*
 * Renders the top panel of the customer home list. The user, the media access token and five
 * callbacks, for role change, location, calendar, map and community, are forwarded unchanged to
 * HomeTopPanel, which decides what each does.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CustomerHomeTopPanelItem(
    private val user: LocalUser,
    private val mediaAccessToken: String,
    private val onRoleChange: (String) -> Unit,
    private val onGoLocation: () -> Unit,
    private val onOpenCalendar: () -> Unit,
    private val onOpenMap: () -> Unit,
    private val onOpenCommunity: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        HomeTopPanel(
            user = user,
            mediaAccessToken = mediaAccessToken,
            onRoleChange = onRoleChange,
            onGoLocation = onGoLocation,
            onOpenCalendar = onOpenCalendar,
            onOpenMap = onOpenMap,
            onOpenCommunity = onOpenCommunity,
        )
    }
}

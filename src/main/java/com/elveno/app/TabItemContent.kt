package com.elveno.app

import N.m_2
import N.q_2

internal class TabItemContent(
    private val notificationEvents: androidx.compose.runtime.snapshots.SnapshotStateList<BackendNotificationEvent>,
    private val tab: Tab,
) : (m_2?, Int) -> Unit {

    override fun invoke(
        composer: m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 3) == 2 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val unreadCount = notificationEvents.count { event -> event.readAt == null }
        // Only the inbox tab shows a badge with the unread count.
        if (tab == Tab.Inbox && unreadCount > 0) {
            (composer as q_2).U(-1930127992)
            K.E_2.b(
                V.h_2.b(
                    -2062925253,
                    BadgeBoxContent(unreadCount),
                    composer,
                ),
                null,
                V.h_2.b(
                    864350781,
                    TabBadgeIcon(tab),
                    composer,
                ),
                composer,
                390,
            )
            composer.p(false)
            return
        }
        (composer as q_2).U(-1929630442)
        K.H0_2.a(tab.icon, tab.label, null, 0L, composer, 0, 12)
        composer.p(false)
    }
}

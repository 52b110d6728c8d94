package com.elveno.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import K.F2_2
import androidx.compose.foundation.layout.ColumnScope

// Private state-sync wrappers (per-lambda, tiny params).
internal fun mainShellSetScreen(state: MutableState<Screen>, value: Screen) { state.value = value }
private fun mainShellSetSelectedTab(state: MutableState<Tab>, value: Tab) { state.value = value }

// Card content shown when chat has no accepted job; Back returns to the inbox.
internal class ChatUnavailableContent(private val selectedTab: MutableState<Tab>, private val screen: MutableState<Screen>) {
    @Composable operator fun invoke(scope: ColumnScope) {
        SectionTitle("Chat unavailable")
        F2_2.b("Open an accepted job first.")
        // Tab and screen are both reset to Inbox, so the shell returns to the inbox with the
        // matching tab selected.
        RoseButton("Back") { mainShellSetSelectedTab(selectedTab, Tab.Inbox); mainShellSetScreen(screen, Screen.Inbox) }
    }
}

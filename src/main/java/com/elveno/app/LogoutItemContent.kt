/*
 * Draws a "Log out" text button inside a lazy list item and passes every tap straight to the
 * onLogout callback given at construction.
 */
package com.elveno.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LogoutItemContent(
    private val onLogout: () -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        val onLogout = onLogout
        // Padding comes before fillMaxWidth, so the button takes the full width left after the 18
        // dp inset on each side.
        TextButton(
            onClick = onLogout,
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth(),
            content = { Text("Log out") }
        )
    }
}

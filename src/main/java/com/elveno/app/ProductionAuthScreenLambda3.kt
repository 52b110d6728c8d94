/*
 * Emits the "Create account with passkey" label into a RowScope slot and leaves the scope unread.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProductionAuthScreenLambda3 {
    @JvmStatic
    @Composable
    operator fun invoke(content: RowScope) = Text("Create account with passkey")
}

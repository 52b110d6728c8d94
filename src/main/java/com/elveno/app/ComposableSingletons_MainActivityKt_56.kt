/*
 * Shows Decline booking as row content, with NeighborsColors.roseDark overriding whatever text
 * color the container supplies.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal val ComposableSingletons_MainActivityKt_56: @Composable RowScope.() -> Unit = {
    Text("Decline booking", color = NeighborsColors.roseDark)
}

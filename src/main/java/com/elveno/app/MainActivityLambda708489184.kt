/*
 * Renders a section heading followed by a wrapping row whose children are emitted by
 * ComposableSingletons_MainActivityKt_57, which receives the FlowRow's own scope.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object MainActivityLambda708489184 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    operator fun invoke(content: ColumnScope) {
        SectionHeader(title = "Trusted local team", subtitle = "Recurring")
        // Items move to a new line when the width runs out, and the 8dp gap applies both between
        // items on a line and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) { ComposableSingletons_MainActivityKt_57(this) }
    }
}

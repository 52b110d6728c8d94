/*
 * Provides column-scoped empty-state content: a section title saying there is no active work yet,
 * with explanatory body text stacked beneath it.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.SectionTitle

internal object MainActivityLambda1857261049 {
  val noActiveWorkContent: @Composable ColumnScope.() -> Unit = {
    SectionTitle("No active work yet")
    Text(
        text =
            "Accepted jobs appear here with chat, assurance status, and completion controls."
    )
  }
}

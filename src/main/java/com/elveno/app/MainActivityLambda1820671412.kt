/*
 * Holds one composable that renders the words Needs review as content inside a row-scoped button.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1820671412 {
  internal val needsReviewButtonContent: @Composable RowScope.() -> Unit = {
    Text("Needs review")
  }
}

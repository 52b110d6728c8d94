/*
 * Provides a lazy-list item that draws the shared SectionHeader with a fixed title and subtitle,
 * inset 18 dp on both horizontal sides.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MainActivityLambda1576410813 {
  val actionRequiredHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        title = "Action required",
        subtitle = "Review work",
        modifier = Modifier.padding(horizontal = 18.dp)
    )
  }
}

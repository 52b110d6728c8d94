/*
 * Provides an archive icon in the design system's coral tint, which accessibility services such as
 * screen readers announce as Archive category.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal object MainActivityLambda1749026768 {
  val archiveCategoryIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Archive,
        contentDescription = "Archive category",
        tint = NeighborsColors.coral
    )
  }
}

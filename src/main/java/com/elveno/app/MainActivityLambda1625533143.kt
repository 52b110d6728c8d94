/*
 * Provides an add icon in the design system's coral tint, which accessibility services such as
 * screen readers announce as Post a job.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal object MainActivityLambda1625533143 {
  val postJobIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Post a job",
        tint = NeighborsColors.coral
    )
  }
}

/*
 * Provides a back arrow icon that flips in right-to-left layouts; its null content description
 * makes accessibility services skip it, so any spoken label comes from the enclosing control.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object MainActivityLambda1724282609 {
  internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null
    )
  }
}

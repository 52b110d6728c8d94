/*
 * Supplies row-scoped content consisting solely of the fixed Cancel label.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1331466840`: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text("Cancel")
}

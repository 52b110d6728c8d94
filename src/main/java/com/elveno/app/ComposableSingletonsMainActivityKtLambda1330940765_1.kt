/*
 * Supplies row-scoped content consisting solely of the fixed Details label.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1330940765`: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text("Details")
}

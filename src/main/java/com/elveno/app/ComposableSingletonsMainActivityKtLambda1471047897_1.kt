/*
 * Holds a stateless composable that shows the fixed label Budget.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1471047897`: @Composable () -> Unit = {
    Text("Budget")
}

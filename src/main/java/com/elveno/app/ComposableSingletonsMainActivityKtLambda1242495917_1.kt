/*
 * Holds a stateless composable that shows the fixed label Weekends.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1242495917`: @Composable () -> Unit = {
    Text("Weekends")
}

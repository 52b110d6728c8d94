/*
 * Holds a stateless composable that shows the fixed label Weekdays.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1253812484`: @Composable () -> Unit = {
    Text("Weekdays")
}

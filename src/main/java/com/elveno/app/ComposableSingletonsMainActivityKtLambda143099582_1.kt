/*
 * Holds a stateless composable that shows the fixed label Task details.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-143099582`: @Composable () -> Unit = {
    Text("Task details")
}

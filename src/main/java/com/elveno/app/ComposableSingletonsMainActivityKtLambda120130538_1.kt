/*
 * Holds a stateless composable that shows the fixed label Message.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-120130538`: @Composable () -> Unit = {
    Text("Message")
}

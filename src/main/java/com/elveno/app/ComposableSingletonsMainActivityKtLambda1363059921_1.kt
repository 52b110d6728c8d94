/*
 * Holds the fixed search prompt naming cleaners, repairs, delivery and tools.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1363059921`: @Composable () -> Unit = {
    Text("Search cleaners, repairs, delivery, tools")
}

/*
 * Shows stateless text prompting for problem details and access notes.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_59: @Composable () -> Unit = {
    Text("Add problem details and access notes")
}

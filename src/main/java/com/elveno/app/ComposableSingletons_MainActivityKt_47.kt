/*
 * Shows text prompting search by person, service, area or job ID.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_47: @Composable () -> Unit = {
    Text("Search person, service, area or job ID")
}

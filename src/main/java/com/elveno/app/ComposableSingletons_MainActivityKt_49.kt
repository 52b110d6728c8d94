/*
 * Shows text asking for a reason to give the customer.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_49: @Composable () -> Unit = {
    Text("Tell the customer why")
}

/*
 * RowScope content lambda, such as a button body, holding only the Reject label.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val RejectButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Reject")
}

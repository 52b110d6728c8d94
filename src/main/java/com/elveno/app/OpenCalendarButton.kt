/*
 * RowScope content lambda, such as a button's body, holding only the Open phone calendar label.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val OpenCalendarButton: @Composable RowScope.() -> Unit = {
    Text("Open phone calendar")
}

/*
 * Fills a row with a gavel icon, an 8 dp gap and the Scope change label, placed left to right in
 * that order.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Gavel
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val `lambda-1165172665`: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Icon(Icons.Rounded.Gavel, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Scope change")
}

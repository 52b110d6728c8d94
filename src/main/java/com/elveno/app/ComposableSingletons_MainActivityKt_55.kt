/*
 * Lays out a forum icon, a gap and the Message label in sequence inside the caller's row.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum

internal val ComposableSingletons_MainActivityKt_55: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.Forum, contentDescription = null, modifier = Modifier.size(17.dp))
    Spacer(Modifier.width(6.dp))
    Text("Message")
}

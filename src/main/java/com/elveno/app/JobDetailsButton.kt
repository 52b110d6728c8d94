/*
 * Supplies the inside of a row, such as a button body: a 17 dp work icon, a 6 dp gap, then the Job
 * details label.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Work

/**
 * A null content description marks the icon as decorative, so accessibility services read only the
 * adjacent label.
 */
internal val JobDetailsButton: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Rounded.Work, contentDescription = null, modifier = Modifier.size(17.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text("Job details")
}

/*
 * Builds the content of an "up to date" card: a teal check icon beside a title and a short muted
 * note saying that new messages and job decisions will appear here.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle

object ComposableSingletonsMainActivityKt2 {
  @JvmField
  val upToDateCard: @Composable ColumnScope.() -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon is decorative because it has a null description, and it is fixed at 34.dp;
      // Arrangement.spacedBy puts 12.dp between it and the text column.
      Icon(
        imageVector = Icons.Rounded.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(34.dp),
        tint = NeighborsColors.teal,
      )
      // The Column stacks the SectionTitle above the 13.sp muted note, and CenterVertically
      // centers the icon against the whole stack.
      Column {
        SectionTitle("You are up to date")
        Text(
          text = "New messages and job decisions appear here.",
          color = NeighborsColors.muted,
          fontSize = 13.sp,
        )
      }
    }
  }
}

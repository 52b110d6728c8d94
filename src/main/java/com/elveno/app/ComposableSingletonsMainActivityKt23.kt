/*
 * Builds the body of a role-based access card: a title, a sentence on what admins see, and a
 * FlowRow whose pills come from ComposableSingletonsMainActivityKt15.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle
import androidx.compose.material3.Text

object ComposableSingletonsMainActivityKt23 {
  /**
   * FlowRow is experimental, hence the opt-in; the pills wrap onto new lines with 8.dp between
   * them horizontally.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @JvmField
  val roleAccessCardContent: @Composable ColumnScope.() -> Unit = {
    SectionTitle("Role-based access")
    Text(text = "Admins see trust queues, curated content, region configuration, and audit evidence. Customer and worker controls stay out of this workspace.")
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      content = ComposableSingletonsMainActivityKt15.adminRolePills,
    )
  }
}

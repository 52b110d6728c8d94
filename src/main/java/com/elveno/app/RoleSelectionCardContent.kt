/*
 * Renders the role picker as a title, a hint and two equal-width cards side by side, one per role.
 * A card shows as selected when the shared role state holds its role. Tapping a card writes that
 * role into the state, so at most one card is selected at a time.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

@Composable
internal fun ColumnScope.RoleSelectionCardContent(
    role: MutableState<UserRole?>
) {

    SectionTitle("What do you want to do?")

    Text("Choose the experience you want first. You can switch later from your profile.")

    // weight(1f) on both cards splits the row's width evenly after the 10 dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        RoleChoiceCard(
            "Hire help",
            "Find trusted local workers",
            role.value == UserRole.Customer,
            Icons.hire(),
            Modifier.weight(1f),
            { selectCustomerRole(role) }
        )

        RoleChoiceCard(
            "Earn by working",
            "Sell your local skills",
            role.value == UserRole.Worker,
            Icons.earn(),
            Modifier.weight(1f),
            { selectWorkerRole(role) }
        )
    }
}

/**
 * Tapping an already selected card sets the same role again, and no tap sets the role back to
 * null.
 */
private fun selectCustomerRole(role: MutableState<UserRole?>) {
    role.value = UserRole.Customer
}

private fun selectWorkerRole(role: MutableState<UserRole?>) {
    role.value = UserRole.Worker
}

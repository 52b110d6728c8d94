/*
 * Renders a tappable "Admin" card for a lazy list. Tapping calls the injected onOpenAdmin
 * callback, which decides what opens.
 */
package com.elveno.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors

internal class ProfileAdminItem(
    private val onOpenAdmin: () -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Padding comes before clickable, so the 18dp side margin stays outside the tappable area.
        PhysicalCard(
            Modifier
                .padding(horizontal = 18.dp)
                .clickable(onClick = onOpenAdmin),
            NeighborsColors.GoldSoft
        ) {
            Text("Admin")
        }
    }
}

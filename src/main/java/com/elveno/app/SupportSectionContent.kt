/*
 * Builds the "Support" block of a lazy list: a section title over a white PhysicalCard, with 10 dp
 * between them and an 18 dp horizontal inset. The rows inside the card come from a
 * SupportMenuItemsContent built from the same items and callback.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

internal class SupportSectionContent(
    private val supportItems: List<Triple<String, ImageVector, String>>,
    private val onOpenPage: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        val supportItems = supportItems
        val onOpenPage = onOpenPage
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .padding(horizontal = 18.dp)
        ) {
            SectionTitle("Support")
            PhysicalCard(
                color = Color.White,
                content = {
                    SupportMenuItemsContent(
                        supportItems = supportItems,
                        onOpenPage = onOpenPage
                    )(this)
                }
            )
        }
    }
}

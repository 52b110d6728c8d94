/*
 * Builds a profile screen in Jetpack Compose as a header followed by three cards, stacked in a
 * full-size column with 14dp between them. Every rating, count and label is a fixed literal, and
 * nothing here reads state or parameters other than the caller's modifier.
 */
package com.elveno.feature.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

/**
 * The caller's modifier is applied only to the outer column; each card builds its padding from a
 * fresh Modifier.
 */
@Composable
fun ProfileScreen(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        RoseGradientHeader("Me", "Profile, orders, verification, settings.")
        // The 18dp horizontal padding insets each card, while the header gets no padding here.
        NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Log in")
            MetadataRow("Rating", "4.8")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatusPill("Phone verified"); StatusPill("Optional verification")
            }
        }
        // Mint is passed only for the orders card; the other two cards leave the color argument
        // out.
        NeighborsCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.Mint) {
            SectionTitle("My Orders")
            // The counts 3, 1 and 12 are fixed and not computed.
            MetadataRow("Submitted", "3")
            MetadataRow("Repairing", "1")
            MetadataRow("Completed", "12")
        }
        NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
            // Each label becomes a MetadataRow with ">" as its value, and no click handling is
            // attached.
            listOf(
                "Current Country/Region",
                "Warranty Card",
                "Notifications",
                "Satisfaction Survey",
                "Feedback",
                "Repair Mode",
                "Settings"
            ).forEach { MetadataRow(it, ">") }
            RoseButton("Request worker verification")
            Text("Badges are trust signals, not guarantees.")
        }
    }
}

// ScreenDispatcher kind 6: ProfileScreen's restart lambda.
fun profileScreenEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { ProfileScreen(modifier ?: Modifier) }

/*
 * Shows a reservation summary with one highlighted accepted bid and a list of other bids, all as
 * fixed text inside themed cards under a gradient header. bidsScreenEntry passes the composer and
 * changed flags to com.elveno.app.runOn with a lambda that draws BidsScreen. That lambda uses the
 * plain Modifier whenever the caller passes null.
 */
package com.elveno.feature.bids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

@Composable
fun BidsScreen(modifier: Modifier = Modifier) {
    // Spacing of 14 dp separates the header and both cards, slightly tighter than the login
    // screen's 18 dp.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        RoseGradientHeader(
            title = "Reservation",
            subtitle = "Review bids, hold payment in test mode, and confirm completion."
        )
        // The soft rose colour sets the accepted bid apart from the default-coloured card below.
        NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp), color = NeighborsColors.roseSoft) {
            SectionTitle("Accepted Bid")
            MetadataRow("Jordan Lee", "$95")
            // A Row keeps the two status pills side by side with an 8 dp gap, instead of stacking
            // them like the rest of the card.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatusPill("Phone verified")
                StatusPill("Highly rated")
            }
            Text("Payment state: mock hold")
            RoseButton("Confirm completion")
        }
        // Uses the same horizontal padding as the card above, so both cards line up.
        NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Other Bids")
            MetadataRow("Sam Carter", "$110")
            MetadataRow("Acme Helpers", "$88")
            Text("Pending bids")
        }
    }
}

// ScreenDispatcher kind 1: BidsScreen's restart lambda.
fun bidsScreenEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { BidsScreen(modifier ?: Modifier) }

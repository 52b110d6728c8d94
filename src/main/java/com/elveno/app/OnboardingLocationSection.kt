/*
 * Shows the location step of onboarding: a service-area field, a radius control and marketplace
 * region chips, all bound to state holders that the caller owns. The location field shares
 * setupLocation, setupLatitude and setupLongitude across its two callbacks. The coordinates are
 * typed Double?, so the state can hold an area name with no coordinates. Radius and region
 * selection are handed to workerRadiusSlider and regionChips, each inside its own FlowRow.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

/**
 * The opt-in is needed because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.OnboardingLocationSection(
    setupLocation: MutableState<String>,
    setupLatitude: MutableState<Double?>,
    setupLongitude: MutableState<Double?>,
    workerRadius: MutableState<String>,
    regions: MutableState<List<OnboardingRegion>>,
    regionId: MutableState<String>,
) {
    SectionTitle("Where you work")
    // Both callbacks get all three location holders. One handles typed text, and the other handles
    // a resolved place as a name plus latitude and longitude.
    GpsLocationField(
        value = setupLocation.value,
        // Typing by hand drops any coordinates picked earlier.
        onValueChange = StringTripleArgDispatch(setupLocation, setupLatitude, setupLongitude, 3) as (String) -> Unit,
        label = "Service area",
        supportingText = "Customers search by region and nearby availability, not exact private address.",
        onLocationResolved = StringDoubleDoubleDispatch(setupLocation, setupLatitude, setupLongitude, 2) as (String, Double, Double) -> Unit,
    )
    Text("Service radius", fontWeight = FontWeight.SemiBold)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The slider gets the radius as its String state holder, so the radius stays text here.
        workerRadiusSlider(workerRadius)
    }
    Text("Marketplace region", fontWeight = FontWeight.SemiBold)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The chips get both the region list and the selected regionId, which is stored apart from
        // the list as a plain String.
        regionChips(regions, regionId)
    }
}

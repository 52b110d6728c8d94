/*
 * Renders a region settings card with a currency draft and sends the outcome to one callback. The
 * caller owns draftCurrency, which the field on the card edits and saveRegionChanges reads, so
 * both see the same value. Save sends a copy of the region with the draft currency and true;
 * Cancel sends the untouched region and false.
 */
package com.elveno.app

import K.F2_2
import K.k1_2
import K.t1_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton

import java.util.Locale

internal class RegionCardContent(
    private val region: BackendRegion,
    private val draftCurrency: MutableState<String>,
    private val onRegionUpdate: (BackendRegion, Boolean) -> Unit,
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a Column body.
     */
    @Composable
    fun ColumnScope.invoke() {
            SectionHeader(region.displayName, region.id)
            MetadataRow("Country", region.countryCode)
            k1_2.a(
            value = draftCurrency.value,
            onValueChange = StringStateSetter(draftCurrency, 7) as (String) -> Unit,
            label = { F2_2.b("Currency") },
            placeholder = { F2_2.b("USD") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        MetadataRow("Maps", "Google")
            F2_2.b(
            text = "Region controls affect marketplace matching, phone formatting, currency, and policy/legal defaults.",
            color = NeighborsColors.Muted,
            fontSize = 13.sp,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            RoseButton("Save enabled", Modifier.weight(1f)) {
                saveRegionChanges(onRegionUpdate, region, draftCurrency)
            }
            t1_2.f(
                onClick = { cancelRegionChanges(onRegionUpdate, region) },
                modifier = Modifier.weight(1f),
            ) {
                F2_2.b("Cancel")
            }
        }
    }

    internal companion object {
        // Upper-cases the input and keeps at most three letters.
        fun updateCurrencyInput(draftCurrency: MutableState<String>, input: String) {
            // Locale.US keeps the upper-casing independent of the device locale; for example
            // "eur1o" becomes "EUR1O", then "EURO", then "EUR".
            draftCurrency.value = input.uppercase(Locale.US).filter { char -> char.isLetter() }.take(3)
        }

        fun saveRegionChanges(
            onRegionUpdate: (BackendRegion, Boolean) -> Unit,
            region: BackendRegion,
            draftCurrency: MutableState<String>,
        ) {
            val customCurrency = draftCurrency.value
            // A blank draft, such as "" or "  ", keeps region.currency; any other draft is saved
            // unchanged, even if it is shorter than three letters.
            onRegionUpdate(
                region.copy(currency = customCurrency.ifBlank { region.currency }),
                true,
            )
        }

        fun cancelRegionChanges(
            onRegionUpdate: (BackendRegion, Boolean) -> Unit,
            region: BackendRegion,
        ) {
            // The draft is not cleared here, so draftCurrency keeps its value after a cancel.
            onRegionUpdate(region, false)
        }
    }
}

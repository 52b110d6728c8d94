@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Compiled-form calls of the first commit's screen pieces, joined to the written composables.

internal fun `_access$TelemetryStatTile_uDo3WH8`(icon: ImageVector, value: String, label: String, background: Long, modifier: Modifier, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { TelemetryStatTile(icon, value, label, Color(background.toULong()), modifier) }

/** The marketplace's category code as a heading: "home-cleaning" reads "Home cleaning", blank reads "All". */
internal fun workerPrimaryCategoryLabel(category: String): String = category.ifBlank { "All" }.replace('-', ' ').replaceFirstChar { it.uppercase() }

/** The region card's body, as the compiled LocationRegionItem hands it to PhysicalCard. */
internal fun RegionLabelContent(region: BackendRegion, selectedRegion: String): @Composable ColumnScope.() -> Unit = { RegionDetailsCard(region, selectedRegion)(this) }

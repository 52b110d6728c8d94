/*
 * Keeps fixed Compose lambdas as object properties, so each one is created once and the same
 * instance is passed on every use. Three of them are LazyItemScope item bodies for the home and
 * location screens. jobTitle takes no receiver, so it fits where a plain composable slot is
 * expected.
 */
package com.elveno.feature.jobs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle

internal object ComposableSingletons {
    val homeHeader: @Composable LazyItemScope.() -> Unit = {
        RoseGradientHeader(
            "Home",
            "Post jobs, compare trusted bids, and keep work on-platform.",
        )
    }

    /**
     * The amber card is inset 18 dp on each side and holds a section title, a metadata row and the
     * fixed district text.
     */
    val locationCard: @Composable LazyItemScope.() -> Unit = {
        NeighborsCard(
            Modifier.padding(horizontal = 18.dp),
            NeighborsColors.amber,
        ) {
            SectionTitle("Current Location")
            MetadataRow("Configurable service area", "Change")
            Text("Central district")
        }
    }

    val jobTitle: @Composable () -> Unit = {
        Text("Job title")
    }

    val locationHeader: @Composable LazyItemScope.() -> Unit = {
        RoseGradientHeader(
            "Location",
            "Choose where nearby jobs and workers should appear.",
        )
    }
}

/*
 * Renders a setup form where the user enters a name, picks one role and one region from chip rows,
 * and presses Continue, which only calls onFinished. Name, role and region live in remember state
 * inside this composable, so they survive recomposition, but this code passes none of them to the
 * caller.
 */
@file:JvmName("OnboardingScreenKt")
@file:JvmMultifileClass

package com.elveno.feature.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle

@Composable
fun OnboardingScreen(onFinished: () -> Unit, modifier: Modifier = Modifier) {
    var role by remember { mutableStateOf("Customer") }
    // Starts as Global, which is not in regions, so no region chip is selected until one is
    // tapped.
    var region by remember { mutableStateOf("Global") }
    var name by remember { mutableStateOf("") }
    // The chunked(2) step below splits these three into a Dubai and Philippines row and a Cameroon
    // row.
    val regions = listOf("Dubai", "Philippines", "Cameroon")
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(18.dp)) {
        RoseGradientHeader("Set up", "Choose how you will use Neighbors.")
        NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Profile")
            // Each edit is stored only as take(80) returns it, so the field shows that value
            // rather than the raw input.
            OutlinedTextField(name, { name = it.take(80) }, label = { Text("Name") })
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each chip is selected when role equals its label, so only one is ever selected,
                // and tapping the selected chip leaves it selected.
                listOf("Customer", "Worker").forEach { item -> FilterChip(role == item, { role = item }, { Text(item) }) }
            }
            Text("Region")
            // Regions are split into groups, each shown as its own row of chips
            regions.chunked(2).forEach { row -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { row.forEach { item -> FilterChip(region == item, { region = item }, { Text(item) }) } } }
            RoseButton("Continue", onClick = onFinished)
        }
    }
}

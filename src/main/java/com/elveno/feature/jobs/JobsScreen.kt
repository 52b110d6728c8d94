/*
 * Renders two scrolling screens: a job board where the user types a task title, picks a category
 * and posts it to the top of a local list, and a list of regions. The job list, title and category
 * live in remembered Compose state. They survive recomposition but start over from the three
 * seeded entries whenever the composable leaves and re-enters composition. Posting only edits the
 * local list, which the items block reads and redraws; nothing is saved or sent elsewhere.
 */
package com.elveno.feature.jobs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

@Composable
fun JobsScreen(modifier: Modifier = Modifier) {
  // mutableStateListOf makes add() trigger recomposition of the items block below; a plain list
  // would not redraw when a job is posted.
  val jobs = remember {
    mutableStateListOf(
      JobPreview("Install kitchen shelves", "Carpentry", "Central district", "$80-$130"),
      JobPreview("Repair outlet sparks", "Electrician", "North neighborhood", "$45-$90"),
      JobPreview("Deep clean apartment", "Cleaning", "Near transit hub", "$60-$120"),
    )
  }
  var title by remember { mutableStateOf("") }
  // The default must equal one of the chip labels, or no chip shows as selected until the user
  // taps one.
  var category by remember { mutableStateOf("Cleaning") }
  // Chip selection compares these strings with the category state, so renaming an entry here also
  // needs the default above changed to match.
  val categories = listOf("Cleaning", "Repair", "Delivery", "Beauty")

  LazyColumn(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14f.dp)) {
    item { SectionTitle("Jobs") }
    item { Text("Post a task and get bids from nearby workers") }
    item {
      NeighborsCard(Modifier.padding(horizontal = 18f.dp)) {
        SectionTitle("Post a Job")
        // Titles are capped at 120 characters
        TextField(value = title, onValueChange = { title = it.take(120) }, label = { Text("What needs to be done?") })
        Row(horizontalArrangement = Arrangement.spacedBy(8f.dp)) {
          categories.forEach { item -> FilterChip(selected = category == item, onClick = { category = item }, label = { Text(item) }) }
        }
        // Blank or whitespace-only titles are ignored. Otherwise the trimmed title is inserted at
        // index 0, so the newest job shows first, with a fixed region and budget, and the field is
        // then cleared. For example, "  Fix tap " is posted as "Fix tap".
        RoseButton(text = "Post", onClick = { if (title.isNotBlank()) jobs.add(0, JobPreview(title.trim(), category, "Selected region", "$50-$100")).also { title = "" } })
      }
    }
    items(jobs) { job ->
      NeighborsCard(Modifier.padding(horizontal = 18f.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
          SectionTitle(job.title)
          StatusPill(job.status)
        }
        MetadataRow(job.category, job.budget)
        Text(job.location)
        RoseButton("Bid as worker")
      }
    }
  }
}

@Composable
fun LocationScreen(modifier: Modifier = Modifier) {
  // Each region card shows the same metadata and availability text; only the title differs.
  val regions = listOf("Global", "Philippines NCR", "United States", "Thailand Bangkok")
  LazyColumn(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14f.dp)) {
    item { SectionTitle("Choose your launch region") }
    items(regions) { region ->
      NeighborsCard(Modifier.padding(horizontal = 18f.dp)) {
        SectionTitle(region)
        MetadataRow("Enabled", "Config driven")
        Text("Service area available")
      }
    }
  }
}

// ScreenDispatcher kind 4: LocationScreen's restart lambda.
fun jobsListEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { LocationScreen(modifier ?: Modifier) }

// ScreenDispatcher kind 5: JobsScreen's restart lambda.
fun jobsScreenEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { JobsScreen(modifier ?: Modifier) }

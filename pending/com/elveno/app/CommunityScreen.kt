/*
 * Renders the form for composing a community post as one scrolling list: dropdowns for post type
 * and intent category, title and body fields, and a row of attached photos with a button to pick
 * more. Every value lives in a state holder owned by the caller, so each edit writes straight back
 * into those objects, and the caller reads the finished post from them. Photos are only removed
 * here; photoUris grows only through whatever handles the picker launcher's result.
 */
package com.elveno.app

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun communityComposerContent(
    type: MutableState<String>,
    category: MutableState<String>,
    categories: List<BackendServiceCatalogCategory>,
    title: MutableState<String>,
    body: MutableState<String>,
    photoUris: SnapshotStateList<String>,
    authToken: String,
    photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *>
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            // Options are the labels of every CommunityPostType entry, and the selection is stored
            // as that label string rather than the enum. Because associateBy keys by label, two
            // entries sharing a label would show as a single option.
            val available = CommunityPostType.entries.associateBy { it.label }
            DropdownSelector(
                label = "Post type",
                selectedValue = type.value,
                options = available.keys,
                optionLabel = { it },
                onSelected = { type.value = it }
            )
        }
        item {
            // Category options keep the order of the categories list; an empty list gives a
            // dropdown with no choices while category.value keeps whatever the caller set.
            DropdownSelector(
                label = "Intent category",
                selectedValue = category.value,
                options = categories.map { it.category },
                optionLabel = { it },
                onSelected = { category.value = it }
            )
        }
        item {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it.take(120) },
                label = { Text("Title") },
                modifier = Modifier.fillMaxWidth()
            )
        }
        item {
            OutlinedTextField(
                value = body.value,
                onValueChange = { body.value = it.take(4000) },
                label = { Text("What's happening?") },
                supportingText = { Text("${body.value.length}/4000") },
                minLines = 4,
                modifier = Modifier.fillMaxWidth()
            )
        }
        item {
            if (photoUris.isNotEmpty()) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The key joins index and URI, so the same URI picked twice still gets
                    // distinct keys. Removing an item shifts the indices after it, so those items
                    // get new keys.
                    items(photoUris.size, key = { index -> "$index:${photoUris[index]}" }) { index ->
                        val uri = photoUris[index]
                        Box(contentAlignment = Alignment.Center) {
                            UriImage(uri, Modifier.size(112.dp).clip(RoundedCornerShape(8.dp)), authToken = authToken, fallbackText = "Retry image")
                            IconButton(
                                onClick = { photoUris.remove(uri) },
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(34.dp)
                                    .background(Color.White.copy(alpha = 0.9f), CircleShape)
                            ) {
                                Icon(Icons.Default.Close, contentDescription = "Remove image")
                            }
                        }
                    }
                }
            }
            OutlinedButton(
                onClick = {
                    photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = photoUris.size < 6
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
                Text(" Add photos (${photoUris.size}/6)")
            }
        }
        item {
            // The trailing spacer leaves room below the photo button at the end of the list.
            Spacer(Modifier.height(8.dp))
        }
    }
}

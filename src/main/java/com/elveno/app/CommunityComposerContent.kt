/*
 * Renders the composer's submit button and gathers the post from shared Compose state. The button
 * is enabled only while not saving and once the trimmed title and body are long enough. On click
 * it reads the current type, category, title, body and photo list and hands them to onSubmit.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.designsystem.NeighborsColors

private class CommunityComposerContent(
    private val onSubmit: (
        postType: String,
        category: String?,
        title: String,
        body: String,
        photoUrls: List<String>,
    ) -> Unit,
    private val typeState: MutableState<String>,
    private val categoryState: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val photoUris: SnapshotStateList<String>,
    private val working: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The click lambda is remembered against the callback and the state holders, not their
        // values, so it reads whatever the fields hold at click time.
        val submitAction = remember(onSubmit, typeState, categoryState, titleState, bodyState, photoUris) {
            { createSubmitAction(onSubmit, photoUris, typeState, categoryState, titleState, bodyState) }
        }
        TextButton(
            onClick = submitAction,
            enabled = !working && communityComposerTitle(titleState).trim().length >= 3 &&
                communityComposerBody(bodyState).trim().length >= 10,
        ) {
            Text(
                if (working) "Saving..." else "Submit",
                color = NeighborsColors.rose,
            )
        }
    }

    private companion object {
        fun createSubmitAction(
            onSubmit: (
                postType: String,
                category: String?,
                title: String,
                body: String,
                photoUrls: List<String>,
            ) -> Unit,
            photoUris: SnapshotStateList<String>,
            type: MutableState<String>,
            category: MutableState<String?>,
            title: MutableState<String>,
            body: MutableState<String>,
        ) {
            onSubmit(
                communityComposerType(type),
                communityComposerCategory(category),
                communityComposerTitle(title).trim(),
                communityComposerBody(body).trim(),
                photoUris.toList(),
            )
        }
    }
}

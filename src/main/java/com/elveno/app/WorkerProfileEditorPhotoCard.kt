/*
 * Draws the header of the worker profile editor: a tappable avatar with an edit badge, and beside
 * it the user's name, a marketplace status pill and a hint. Tapping the avatar launches the system
 * visual media picker limited to images. The avatar shows selectedPhotoUri when it is set,
 * otherwise the saved profile photo. The status text and color are read from the active state and
 * the profile's verification status on each recomposition.
 */
package com.elveno.app

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

@Composable
internal fun ColumnScope.WorkerProfileEditorPhotoCard(
    baseProfile: LocalWorkerProfile,
    user: LocalUser,
    photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    mediaAccessToken: String,
    selectedPhotoUri: MutableState<String?>,
    active: MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // A freshly picked photo takes precedence over the saved one.
            val profilePhotoModel = selectedPhotoUri.value ?: baseProfile.photoUri
            val accessibilityName: String = user.name
            // This is the avatar's click handler. The ImageOnly request keeps videos out of the
            // picker, and the chosen Uri goes to whatever callback the launcher was registered
            // with.
            val emptyPayload: () -> Unit = {
                photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            Avatar(profilePhotoModel, 86, Modifier.clickable(onClick = emptyPayload), mediaAccessToken, accessibilityName)
            // It is drawn after the avatar inside the same Box, so this coral badge sits on top of
            // the avatar's bottom-right corner.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(NeighborsColors.Coral),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.Edit, "Change photo", Modifier.size(16.dp), tint = Color.White)
            }
        }
        // A weight of 1 lets the text column take all the width left beside the avatar, and
        // maxLines on the name keeps long names to one line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(user.name, color = NeighborsColors.Ink, fontSize = 23.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            // Marketplace status: live once active and approved, pending while active, otherwise draft.
            val ifStatement: String
            // The check against "APPROVED" is an exact string match. For example, active true with
            // status "PENDING" gives "Approval pending", and active false gives "Draft" even when
            // the profile is approved.
            StatusPill(
                if (active.value && baseProfile.verificationStatus == "APPROVED") {
                    ifStatement = "Live in marketplace"
                    ifStatement
                } else if (active.value) {
                    ifStatement = "Approval pending"
                    ifStatement
                } else {
                    ifStatement = "Draft"
                    ifStatement
                },
                color = if (active.value) NeighborsColors.Mint else NeighborsColors.GoldSoft
            )
            Text(
                "Tap photo to update",
                color = NeighborsColors.Muted,
                fontSize = 12.sp
            )
        }
    }
}

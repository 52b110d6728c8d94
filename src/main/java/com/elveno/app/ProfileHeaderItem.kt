/*
 * Builds the top of the profile list as one column: a title, the avatar with name and phone
 * status, three counters, and the role chips. All data comes in through the constructor as ready
 * values, so the item holds no state of its own and redraws only from what the caller passes. User
 * actions leave through callbacks and the photo picker launcher. Tapping the avatar or its edit
 * badge launches an image-only picker, the Verify button calls onVerifyPhone, and role picks go to
 * onRoleChange. The picked image comes back through the launcher's own registered callback, not
 * through this class.
 */
package com.elveno.app

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

/**
 * Counts arrive as plain Ints and are shown with toString, so activeCount 3 shows as "3" and any
 * value, even a negative one, appears exactly as given. mediaAccessToken is only handed on to
 * Avatar.
 */
internal class ProfileHeaderItem(
    private val user: LocalUser,
    private val onRoleChange: (UserRole) -> Unit,
    private val avatarPicker: ActivityResultLauncher<PickVisualMediaRequest>,
    private val mediaAccessToken: String,
    private val onVerifyPhone: () -> Unit,
    private val activeCount: Int,
    private val completedCount: Int,
    private val reviewCount: Int
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 18.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Profile",
                color = NeighborsColors.Ink,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    // The avatar is drawn at size 76 with the user's name as its last argument.
                    // The whole avatar is tappable and opens the same image-only picker as the
                    // badge.
                    Avatar(
                        user.avatarUri,
                        76,
                        Modifier.clickable { launchAvatarPicker(avatarPicker) },
                        mediaAccessToken,
                        user.name
                    )
                    // Small badge in the corner that also opens the photo picker
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(26.dp)
                            .clip(CircleShape)
                            .background(NeighborsColors.Coral)
                            .clickable { openAvatarPicker(avatarPicker) },
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon's description gives screen readers a label for the badge, since
                        // the badge itself has no text.
                        Icon(
                            Icons.Filled.Edit,
                            "Change profile photo",
                            Modifier.size(14.dp),
                            tint = Color.White
                        )
                    }
                }
                // weight(1f) lets this column take the width left after the avatar and the 14dp
                // gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // maxLines = 1 keeps a long name from wrapping and pushing the stats down.
                    Text(
                        user.name,
                        color = NeighborsColors.Ink,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    val phone = user.phone
                    // A blank phone (empty or only spaces) shows the placeholder. Any other value
                    // is shown as stored, verified or not.
                    Text(
                        if (phone.isBlank()) "No phone verified" else phone,
                        color = NeighborsColors.Muted,
                        fontSize = 13.sp
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The check icon shows in both states and only its tint changes. A null
                        // description marks it as decorative, because the text beside it says the
                        // same thing.
                        Icon(
                            Icons.Filled.CheckCircle,
                            null,
                            Modifier.size(16.dp),
                            tint = if (user.phoneVerified) NeighborsColors.Teal else NeighborsColors.Muted
                        )
                        Text(
                            if (user.phoneVerified) "Phone verified" else "Phone not verified",
                            color = if (user.phoneVerified) NeighborsColors.TealDark else NeighborsColors.Muted,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Verify appears only while phoneVerified is false. The button goes away once
                    // the caller passes a user whose phone is verified.
                    if (!user.phoneVerified) {
                        TextButton(onClick = onVerifyPhone) {
                            Text("Verify")
                        }
                    }
                }
            }
            // Each stat gets weight(1f), so the three share the row width equally after the two
            // 8dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                ProfileStat(activeCount.toString(), "Active", Modifier.weight(1f))
                ProfileStat(completedCount.toString(), "Completed", Modifier.weight(1f))
                ProfileStat(reviewCount.toString(), "Reviews", Modifier.weight(1f))
            }
            // The current role goes in and changes come out only through onRoleChange. This item
            // never changes user.role itself, so the chips show a new role only after the caller
            // supplies an updated user.
            RoleChips(user.role, onRoleChange)
        }
    }

    companion object {
        /**
         * Asks the system photo picker for images only, so videos are not offered. The result goes
         * to whatever callback the launcher was registered with.
         */
        private fun launchAvatarPicker(picker: ActivityResultLauncher<PickVisualMediaRequest>) {
            val imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly
            picker.launch(PickVisualMediaRequest(imageOnly))
        }

        /**
         * Builds the same image-only request as launchAvatarPicker; the edit badge uses this one.
         */
        private fun openAvatarPicker(picker: ActivityResultLauncher<PickVisualMediaRequest>) {
            val imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly
            picker.launch(PickVisualMediaRequest(imageOnly))
        }
    }
}

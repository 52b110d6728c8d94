package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of the moderation button that rejects a job; the button beside it sends the job back to
 * review.
 */
val `lambda-670917993`: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text("Reject")
}

/**
 * Icon of the button that archives one service of a catalog category; the category's own button
 * says "Archive category".
 */
val `lambda-614634628`: @Composable () -> Unit = {
    Icon(Icons.Default.Archive, contentDescription = "Archive service")
}

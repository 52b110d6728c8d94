/*
 * Draws the cards of a worker's public profile: the photo gallery, a service chip, a trust figure
 * and a review preview. Each of the last three is a composable with defaulted parameters, plus a
 * second overload that takes a Composer, a changed mask and a default mask. That overload swaps a
 * null modifier for the plain Modifier and hands the call to runOn. The gallery runs a different
 * way: it builds CustomerWorkerProfileGalleryContent, turns it into a ColumnScope lambda with
 * asComposable and invokes that lambda on its own receiver. A null media token reaches the gallery
 * as an empty string.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import V.asComposable

// The cards of a worker's public profile that the first commit holds in compiled form
// (CustomerWorkerProfile{Gallery,Metrics,Reviews}Content) and what they call.

/** The gallery card's body: CustomerWorkerProfileGalleryContent. */
@Composable
internal fun ColumnScope.WorkerProfileGallery(gallery: List<String>, mediaAccessToken: String?, worker: LocalWorkerProfile) =
    CustomerWorkerProfileGalleryContent(gallery, mediaAccessToken.orEmpty(), worker).asComposable<@Composable ColumnScope.() -> Unit>()(this)

/** UriImage as the compiled gallery calls it; a null modifier is the defaulted one. */
@JvmName("UriImageCompiled")
internal fun UriImage(uri: String?, modifier: Modifier?, contentScale: ContentScale?, authToken: String?, maxPx: Int, fallbackText: String?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { UriImage(uri, modifier ?: Modifier, contentScale ?: ContentScale.Crop, authToken, maxPx, fallbackText) }

/** A service the worker offers: its icon and name in a soft pill. */
@Composable
internal fun WorkerServiceChip(category: String, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the soft teal pill also fills the 10dp by
    // 6dp inset around the icon and label. The 4dp spacing sits between the icon and the text.
    Row(modifier.background(NeighborsColors.TealSoft, RoundedCornerShape(16.dp)).padding(horizontal = 10.dp, vertical = 6.dp), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        // The icon has a null content description because the label beside it names the same
        // category. Both the icon and the label come from the raw category string.
        Icon(workerCategoryIcon(category), null, Modifier.size(14.dp), tint = NeighborsColors.TealDark)
        // maxLines = 1 keeps each chip to one line, so every chip in a row has the same height.
        Text(workerPrimaryCategoryLabel(category), color = NeighborsColors.Ink, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * This overload builds no modifier of its own. A null modifier becomes the plain Modifier before
 * the composable runs under runOn.
 */
@JvmName("WorkerServiceChipCompiled")
internal fun WorkerServiceChip(category: String, modifier: Modifier?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { WorkerServiceChip(category, modifier ?: Modifier) }

/** A trust figure: its icon and value in [color] over the label. */
@Composable
internal fun WorkerTrustMetric(icon: ImageVector, value: String, label: String, color: Color, modifier: Modifier = Modifier) {
    // The tile uses the metric's own colour at 12% alpha, while the icon uses it at full strength.
    // For example, a Mint metric gets a pale mint tile with a solid mint icon.
    Column(modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(8.dp)).padding(10.dp), Arrangement.spacedBy(4.dp)) {
        Icon(icon, null, tint = color)
        Text(value, color = NeighborsColors.Ink, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(label, color = NeighborsColors.Muted, fontSize = 12.sp)
    }
}

/**
 * This overload receives the colour as a Long holding Color's packed bits, and
 * Color(color.toULong()) rebuilds it. The modifier here is non-null, so no default is substituted.
 */
internal fun `_access$WorkerTrustMetric_uDo3WH8`(icon: ImageVector, value: String, label: String, color: Long, modifier: Modifier, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { WorkerTrustMetric(icon, value, label, Color(color.toULong()), modifier) }

/** One review in the profile's row: who, the stars, when and what they wrote. */
@Composable
internal fun WorkerReviewPreview(review: LocalReview, modifier: Modifier = Modifier) {
    // Each review is a Mist tile with 8dp corners. Its four lines are stacked 4dp apart: name,
    // stars, comment and date.
    Column(modifier.background(NeighborsColors.Mist, RoundedCornerShape(8.dp)).padding(10.dp), Arrangement.spacedBy(4.dp)) {
        // The customer name is cut to one line, so a long name cannot push the rating down.
        Text(review.customerName, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold, maxLines = 1)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.Star, null, Modifier.size(13.dp), tint = NeighborsColors.Coral)
            // The rating goes through a string template, so it shows as whatever its value prints,
            // next to a single coral star.
            Text("${review.rating}", color = NeighborsColors.Ink, fontSize = 12.sp)
        }
        // A long comment is clipped after three lines. That keeps every preview in the row to a
        // bounded height.
        Text(review.comment, color = NeighborsColors.Muted, fontSize = 12.sp, maxLines = 3)
        // The date line is whatever workerReviewDate makes of createdAt.
        Text(workerReviewDate(review.createdAt), color = NeighborsColors.Muted, fontSize = 11.sp)
    }
}

/**
 * A null modifier becomes Modifier before the call runs under runOn.
 */
@JvmName("WorkerReviewPreviewCompiled")
internal fun WorkerReviewPreview(review: LocalReview, modifier: Modifier?, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { WorkerReviewPreview(review, modifier ?: Modifier) }

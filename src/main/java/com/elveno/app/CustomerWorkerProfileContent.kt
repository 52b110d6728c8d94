/*
 * Builds the customer-facing worker profile as one composable: a header with photo, name, rating
 * and availability, then a gallery, rate and availability tiles, a tappable coverage map, trust
 * and readiness progress, metric, about and review cards, and finally a request button or the
 * request form. All display data arrives already computed from the caller (rating text, gallery
 * list, completion percent, reviews). The form fields are MutableState objects owned by the
 * caller, so this code only reads and writes them. The showRequestForm flag decides which of the
 * button or the form fills the bottom slot, and tapping the button sets it to true.
 */
package com.elveno.app

import android.content.Context
import V.asComposable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elveno.core.designsystem.NeighborsColors.Coral
import com.elveno.core.designsystem.NeighborsColors.CoralSoft
import com.elveno.core.designsystem.NeighborsColors.GoldSoft
import com.elveno.core.designsystem.NeighborsColors.Ink
import com.elveno.core.designsystem.NeighborsColors.Line
import com.elveno.core.designsystem.NeighborsColors.Mist
import com.elveno.core.designsystem.NeighborsColors.Muted
import com.elveno.core.designsystem.NeighborsColors.Teal
import com.elveno.core.designsystem.NeighborsColors.TealDark
import com.elveno.core.designsystem.NeighborsColors.TealSoft
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.StatusPill

import kotlin.math.roundToInt

/**
 * Only the header sits inside its own Column. Every later section is emitted straight into the
 * caller's layout, so their vertical order and spacing come from wherever this is called. Each
 * section uses 18dp horizontal padding so its edges line up with the header.
 */
@Composable
internal fun CustomerWorkerProfileContent(
    worker: LocalWorkerProfile,
    context: Context,
    showRequestForm: MutableState<Boolean>,
    mediaAccessToken: String?,
    rating: String,
    gallery: List<String>,
    completionPercent: Int,
    reviews: List<LocalReview>,
    title: MutableState<String>,
    description: MutableState<String>,
    location: MutableState<String>,
    requestLatitude: MutableState<Double?>,
    requestLongitude: MutableState<Double?>,
    submitting: Boolean,
    error: MutableState<String?>,
    schedule: MutableState<String>,
    onRequestWorker: (LocalWorkerProfile, String, String, String, Double?, Double?, String, String) -> Unit,
    budget: MutableState<String>
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 18.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The fixed 148 by 184 dp frame makes the photo branch and the artwork branch fill the
            // same area, and Crop scales either image to cover it.
            Box(
                Modifier
                    .width(148.dp)
                    .height(184.dp)
                    .shadow(5.dp, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(Mist, RectangleShape)
            ) {
                if (!worker.photoUri.isNullOrBlank()) {
                    // Blank or null photo URIs fall to the else branch, so only a non-blank URI is
                    // ever handed to UriImage.
                    UriImage(worker.photoUri, Modifier.fillMaxSize(), ContentScale.Crop, mediaAccessToken, 640, worker.displayName)
                } else {
                    // With no categories, firstOrNull() gives null and orEmpty() turns it into an
                    // empty string, so serviceCategoryArtwork always receives a non-null value.
                    Image(painterResource(serviceCategoryArtwork(worker.categories.firstOrNull().orEmpty())), worker.displayName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
                // The match is exact and case-sensitive, and any other status hides the badge. The
                // same string is checked again for the "Verified identity" row, so both checks
                // must change together.
                if (worker.verificationStatus == "APPROVED") {
                    Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(9.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Teal, RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.Check, "Verified", Modifier.size(21.dp), tint = Color.White)
                    }
                }
            }
            // weight(1f) gives this column whatever width is left after the 148dp photo and the
            // 16dp gap.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(7.dp)) {
                Text(worker.displayName, color = Ink, fontSize = 25.sp, fontWeight = FontWeight.Bold, maxLines = 2)
                // A headline that is empty or only whitespace is replaced with
                // workerPrimaryTrade(worker).
                Text(worker.headline.ifBlank { workerPrimaryTrade(worker) }, color = Muted, fontSize = 16.sp, maxLines = 3)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Icon(Icons.Filled.Star, null, Modifier.size(19.dp), tint = Coral)
                    Text(rating, color = Ink, fontWeight = FontWeight.Bold)
                    Text("|", color = Line)
                    Text("${worker.completedJobs} jobs", color = Muted, fontSize = 13.sp)
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    Icon(Icons.Filled.LocationOn, null, Modifier.size(17.dp), tint = Coral)
                    Text(worker.serviceArea, color = Muted, fontSize = 13.sp, maxLines = 2)
                }
                if (worker.verificationStatus == "APPROVED") {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                        Icon(Icons.Filled.Check, null, Modifier.size(17.dp), tint = Teal)
                        Text("Verified identity", color = TealDark, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The same active flag later sets both the label and the enabled state of the
                // request button.
                StatusPill(if (worker.active) "Available" else "Currently unavailable", color = if (worker.active) TealSoft else Mist)
            }
        }
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        WorkerProfileGallery(gallery, mediaAccessToken = mediaAccessToken, worker = worker)
    }
    Row(Modifier.padding(horizontal = 18.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Both tiles take weight(1f), so they split the row's width equally after the 10dp gap.
        WorkerStorefrontMetric(Icons.Filled.AttachMoney, "From", workerRateLabel(worker), TealSoft, Modifier.weight(1f))
        WorkerStorefrontMetric(Icons.Filled.Schedule, "Next available", workerAvailabilityShort(worker), GoldSoft, Modifier.weight(1f))
    }
    // The map preview only opens the maps app when the worker has coordinates.
    Box(
        Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .height(172.dp)
            .shadow(4.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = worker.latitude != null && worker.longitude != null) {
                // The 0.0 fallbacks never reach this call, because the clickable is disabled
                // unless both coordinates are non-null. They only satisfy the non-null parameter
                // types.
                openLocationInGoogleMaps(context, worker.latitude ?: 0.0, worker.longitude ?: 0.0, worker.serviceArea)
            }
    ) {
        Image(
            painterResource(R.drawable.worker_coverage_map),
            "Map of ${worker.serviceArea}",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Box draws its children in order, so this 12% white wash sits over the map image and
        // under the label panel and the pin.
        Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.12f)))
        // The first padding is outer margin applied before clipping. The second padding comes
        // after the 94% white background, so it is inner space inside the panel.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.94f))
                .padding(13.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Place, null, tint = Teal)
                Text("Covers", color = Muted, fontSize = 12.sp)
            }
            // roundToInt rounds to the nearest whole kilometre, for example 12.4 gives "12 km" and
            // 7.5 gives "8 km".
            Text("${worker.serviceRadiusKm.roundToInt()} km", color = Ink, fontSize = 22.sp, fontWeight = FontWeight.Black)
            Text(worker.serviceArea, color = Muted, fontSize = 11.sp, maxLines = 2, modifier = Modifier.width(155.dp))
        }
        // This draws a 104dp coral halo at 16% alpha, with a 54dp white disc and the pin icon
        // centred inside it.
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 34.dp)
                .size(104.dp)
                .clip(CircleShape)
                .background(Coral.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                Modifier
                    .size(54.dp)
                    .shadow(4.dp, CircleShape)
                    .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.LocationOn, null, Modifier.size(34.dp), tint = Coral)
            }
        }
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        Text("Trust checks", color = Ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.CheckCircle, null, Modifier.size(31.dp), tint = Teal)
            Column(Modifier.weight(1f)) {
                Text("Identity checked", color = Ink, fontWeight = FontWeight.Bold)
                Text("Profile details checked", color = Muted, fontSize = 13.sp)
            }
        }
        Text("$completionPercent% profile readiness", color = Teal, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // Float division is needed here because integer division would turn every value below 100
        // into 0. For example, 75 gives 0.75, so the bar fills three quarters of its width.
        LinearProgressIndicator(progress = { completionPercent / 100f }, modifier = Modifier.fillMaxWidth().height(6.dp), color = Teal, trackColor = Color(0xFFE0E8EF))
    }
    // The metrics content object is built from the same completionPercent and worker, and
    // asComposable() turns it into the card's content.
    PhysicalCard(Modifier.padding(horizontal = 18.dp), content = CustomerWorkerProfileMetricsContent(completionPercent, worker).asComposable())
    // The about card is skipped only when the bio is blank and the tools list is empty at the same
    // time.
    if (worker.bio.isNotBlank() || worker.tools.isNotEmpty()) {
        PhysicalCard(Modifier.padding(horizontal = 18.dp), content = CustomerWorkerProfileAboutContent(worker).asComposable())
    }
    // The reviews card is always added, even when the reviews list is empty.
    PhysicalCard(Modifier.padding(horizontal = 18.dp), content = CustomerWorkerProfileReviewsContent(reviews).asComposable())
    if (!showRequestForm.value) {
        // The button is disabled for inactive workers, so they can never open the form. A tap sets
        // the flag, and the next recomposition swaps the button for the form card.
        RoseButton(if (worker.active) "Request service" else "Currently unavailable", Modifier.padding(horizontal = 18.dp).fillMaxWidth(), worker.active) { showRequestForm.value = true }
    } else {
        PhysicalCard(Modifier.padding(horizontal = 18.dp), CoralSoft) {
            // The form receives the hoisted field states, the submitting flag, the error state,
            // the callback and showRequestForm itself. It is invoked with the card's own scope as
            // its receiver, so it lays out inside the CoralSoft card.
            CustomerWorkerProfileLambda(title, description, location, requestLatitude, requestLongitude, submitting, error, schedule, onRequestWorker, worker, budget, showRequestForm, context).invoke(this)
        }
    }
    // A trailing 18dp spacer keeps the last section clear of the bottom edge.
    Spacer(Modifier.height(18.dp))
}

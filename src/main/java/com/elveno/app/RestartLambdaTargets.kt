@file:JvmName("MainActivityKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package com.elveno.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Restart lambdas of the cards and tiles that the R8 groups ActivityContentRenderer, ContentEventListener,
// JobComposeAction, JobLaunchLambda and ReviewFilterAction re-run: the captured arguments, then the
// composer; the two ints are `$changed` and `$default`.

// ActivityContentRenderer: the metric tiles of the worker telemetry and the worker profile.
internal fun telemetryStatTile(icon: ImageVector, value: String, label: String, color: Long, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { TelemetryStatTile(icon, value, label, Color(color.toULong()), modifier) }

internal fun workerTrustMetric(icon: ImageVector, value: String, label: String, color: Long, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { WorkerTrustMetric(icon, value, label, Color(color.toULong()), modifier) }

internal fun workerStorefrontMetric(icon: ImageVector, label: String, value: String, color: Long, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { WorkerStorefrontMetric(icon, label, value, Color(color.toULong()), modifier) }

// ContentEventListener: a figure over its label (profile, search card) and a section heading.
internal fun profileStatContent(value: String, label: String, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { ProfileStat(value, label, modifier) }

internal fun marketplaceMetricLambda(value: String, label: String, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { Box(modifier) { MarketplaceMetric(value, label) } }

internal fun sectionHeader(title: String, subtitle: String, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { SectionHeader(title, subtitle, modifier) }

// JobComposeAction: a booking of the customer's list and the photo picker of the forms.
internal fun bookingListCard(job: LocalJob, identity: WorkIdentity, mediaAccessToken: String, offerCount: Int, onOpenJob: V3.a_2, onOpenChat: V3.a_2, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { BookingListCard(job, identity, mediaAccessToken, offerCount, { onOpenJob() }, { onOpenChat() }) }

internal fun photoPickerPanel(title: String, photos: List<String>, authToken: String?, onAddPhoto: V3.a_2, onRemovePhoto: V3.d_2, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { PhotoPickerPanel(title, photos, authToken, { onAddPhoto() }, { onRemovePhoto(it) }) }

// JobLaunchLambda: the customer home's message and schedule cards.
internal fun homeMessageActionCard(job: LocalJob?, onAction: V3.a_2, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { HomeMessageActionCard(job) { onAction() } }

internal fun homeScheduleCard(job: LocalJob?, onOpen: V3.a_2, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { HomeScheduleCard(job) { onOpen() } }

// ReviewFilterAction: the worker profile's review preview and service chip, a job's review and photos.
internal fun workerReviewPreview(review: LocalReview, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { WorkerReviewPreview(review, modifier) }

internal fun reviewCard(review: LocalReview, mediaAccessToken: String, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { ReviewCard(review, mediaAccessToken) }

internal fun photoGallery(photoUris: List<String>, mediaAccessToken: String, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { PhotoGallery(photoUris, mediaAccessToken) }

internal fun workerServiceChip(category: String, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { WorkerServiceChip(category, modifier) }

// ListStringDispatch: the bodies of three LazyRows (the search's top picks, the picked photos, the
// category chips) over a list, a text and a callback.
internal object `MainActivityKt$CustomerWorkerSearchScreen$1$1$6` {
    @JvmStatic fun populateFeaturedWorkers(workers: List<LocalWorkerProfile>, mediaAccessToken: String, onOpenWorker: V3.d_2, row: LazyListScope): Any =
        row.populateFeaturedWorkers(workers, mediaAccessToken) { onOpenWorker(it) }
}

internal fun photoPickerSelection(photos: List<String>, authToken: String?, onRemovePhoto: V3.d_2, row: LazyListScope): Any =
    row.items(photos.size) { index -> PhotoPickerItemContent(photos, authToken) { onRemovePhoto(it) }.invoke(this, index) }

internal fun categoryRail(categories: List<String>, selected: String, onSelected: V3.d_2, row: LazyListScope): Any =
    row.categoryRailItems(categories, selected) { onSelected(it) }

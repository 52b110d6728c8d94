@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The bodies of the worker screens' lambdas that the Java lambda classes call by these names.

internal object `MainActivityKt$JobSearchScreen$2$1$2$1` {
    @JvmStatic fun onQueryChange(query: MutableState<Any?>, text: String): Any { query.value = text.take(80); return Unit }
}

internal object `MainActivityKt$JobSearchScreen$2$1$2$1$3` {
    @JvmStatic fun onFilterChange(filter: MutableState<Any?>, option: String): Any { filter.value = option; return Unit }
}

internal object `MainActivityKt$JobSearchScreen$2$1$5` {
    @JvmStatic fun selectJob(jobs: List<*>, selectedJobId: MutableIntState): Any { (jobs.firstOrNull() as LocalJob?)?.let { selectedJobId.intValue = it.id }; return Unit }
}

internal object `MainActivityKt$MainShell$refreshJobs$1` {
    @JvmStatic fun isBidByCurrentUser(user: MutableState<Any?>, bid: LocalBid): Boolean = bid.workerName == (user.value as LocalUser).name
}

internal object `MainActivityKt$MainShell$saveWorkerProfile$1` {
    @JvmStatic fun matchesUserId(profile: BackendWorkerProfile, local: LocalWorkerProfile?): Boolean = local?.userId == profile.userId
}

internal object `MainActivityKt$WorkerRoutePlannerCard$1` {
    @JvmStatic fun openRecommendedJob(recommendation: MatchRecommendation, onOpenJob: V3.d_2): Any { recommendation.jobId?.let { onOpenJob(it) }; return Unit }
}

internal object `MainActivityKt$WorkerHomeContent$1$1$2` {
    @JvmStatic fun openJob(onOpenJob: V3.d_2, job: LocalJob): Any { onOpenJob(job); return Unit }
}

internal object `MainActivityKt$WorkerHomeContent$1$1$3` {
    @JvmStatic fun buildLazyRow(recommendedJobs: List<*>, recommendations: List<*>, bids: List<*>, onOpenJob: V3.d_2, row: LazyListScope): Any {
        row.items(recommendedJobs as List<LocalJob>) { job ->
            WorkerOpportunityCard(
                job,
                (recommendations as List<MatchRecommendation>).firstOrNull { it.jobId == job.id },
                (bids as List<LocalBid>).count { it.jobId == job.id },
                Modifier.width(340.dp),
            ) { onOpenJob(job) }
        }
        return Unit
    }
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$2` {
    @JvmStatic fun confirmSelection(selected: Boolean, onValueChange: V3.d_2, days: MutableState<Any?>, start: MutableState<Any?>, end: MutableState<Any?>): Any {
        if (selected) weeklyAvailability(days.value as List<String>, start.value as String, end.value as String)?.let { onValueChange(it) }
        return Unit
    }
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$4` {
    @JvmStatic fun updateStartTime(start: MutableState<Any?>, text: String): Any { start.value = text.take(5); return Unit }
    @JvmStatic fun updateEndTime(end: MutableState<Any?>, text: String): Any { end.value = text.take(5); return Unit }
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$1` {
    @JvmStatic fun selectWeekdays(days: MutableState<Any?>): Any { days.value = weekDays.take(5); return Unit }
    @JvmStatic fun selectSecondGroup(days: MutableState<Any?>): Any { days.value = weekDays.drop(5); return Unit }
    @JvmStatic fun selectAllDays(days: MutableState<Any?>): Any { days.value = weekDays; return Unit }
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$2` {
    @JvmStatic fun toggleDay(days: MutableState<Any?>, day: String): Any {
        val picked = days.value as List<String>
        days.value = if (day in picked) picked - day else picked + day
        return Unit
    }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1` {
    @JvmStatic fun onValueChanged(availability: MutableState<Any?>, showPicker: MutableState<Any?>, value: String): Any {
        availability.value = value
        showPicker.value = false
        return Unit
    }
    @JvmStatic fun dismissAvailabilityPicker(showPicker: MutableState<Any?>): Any { showPicker.value = false; return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$1` {
    @JvmStatic fun `WorkerProfileEditorScreen$lambda$9`(photoPicker: ActivityResultLauncher<PickVisualMediaRequest>): Any =
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$10` {
    @JvmStatic fun finishSaveAndNotify(onDone: V3.a_2, saving: MutableState<Any?>, saved: Boolean): Any {
        saving.value = false
        if (saved) onDone()
        return Unit
    }
    @JvmStatic fun deactivateProfile(active: MutableState<Any?>): Any { active.value = false; return Unit }
    @JvmStatic fun activateProfile(active: MutableState<Any?>): Any { active.value = true; return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$2` {
    @JvmStatic fun onHeadlineChange(headline: MutableState<Any?>, text: String): Any { headline.value = text.take(120); return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$2$2` {
    @JvmStatic fun toggleCategory(categories: MutableState<Any?>, category: String): Any {
        val picked = categories.value as List<String>
        categories.value = if (category in picked) picked - category else picked + category
        return Unit
    }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$3` {
    @JvmStatic fun onBaseRateChanged(baseRate: MutableState<Any?>, text: String): Any { baseRate.value = text.take(30); return Unit }
    @JvmStatic fun onRateTypeSelected(rateType: MutableState<Any?>, option: String): Any { rateType.value = option; return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$4` {
    @JvmStatic fun onRadiusChanged(radius: Float, serviceRadiusKm: MutableState<Any?>): Any { serviceRadiusKm.value = radius; return Unit }
    @JvmStatic fun onAddressResolved(area: MutableState<Any?>, latitude: MutableState<Any?>, longitude: MutableState<Any?>, label: String, lat: Double, lng: Double): Any {
        area.value = label.take(160)
        latitude.value = lat
        longitude.value = lng
        return Unit
    }
    @JvmStatic fun onAddressChanged(area: MutableState<Any?>, latitude: MutableState<Any?>, longitude: MutableState<Any?>, text: String): Any {
        area.value = text.take(160)
        latitude.value = null
        longitude.value = null
        return Unit
    }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$4$4` {
    @JvmStatic fun onRadiusOptionSelected(radius: Float, serviceRadiusKm: MutableState<Any?>): Any { serviceRadiusKm.value = radius; return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$5` {
    @JvmStatic fun onShowAvailabilityPicker(showPicker: MutableState<Any?>): Any { showPicker.value = true; return Unit }
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$8` {
    @JvmStatic fun onPhotoRemoved(gallery: MutableState<Any?>, index: Int): Any { gallery.value = (gallery.value as List<String>).filterIndexed { i, _ -> i != index }; return Unit }
    @JvmStatic fun `WorkerProfileEditorScreen$lambda$9$lambda$26`(galleryPicker: ActivityResultLauncher<PickVisualMediaRequest>): Any =
        galleryPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$9` {
    @JvmStatic fun onBioChanged(bio: MutableState<Any?>, text: String): Any { bio.value = text.take(1600); return Unit }
    @JvmStatic fun onLanguagesSelected(languages: MutableState<Any?>, picked: List<*>): Any { languages.value = picked; return Unit }
}

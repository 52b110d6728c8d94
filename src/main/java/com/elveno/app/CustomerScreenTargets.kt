// The lambda bodies of the customer screens that the Java lambda classes (StringStateSetter,
// DispatchFunction, StringDoubleDoubleDispatch, …) call by their compiled names.
package com.elveno.app

import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

object `MainActivityKt$PostJobScreen$1$1` {
    @JvmStatic fun setTitle(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun setDescription(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun setBudget(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun setSchedule(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun removePhoto(state: MutableState<List<String>>, index: Int): Any { state.value = state.value.filterIndexed { i, _ -> i != index }; return Unit }

    @JvmStatic fun `PostJobScreen$lambda$22$lambda$21`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any =
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

    @JvmStatic fun `PostJobScreen$lambda$22$lambda$20`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any =
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))

    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, label: String, lat: Double, lng: Double): Any =
        `MainActivityKt$CustomerWorkerProfileScreen$1$10`.onAddressResolved(location, latitude, longitude, label, lat, lng)

    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, value: String): Any =
        `MainActivityKt$CustomerWorkerProfileScreen$1$10`.onAddressChanged(location, latitude, longitude, value)
}

object `MainActivityKt$PostJobScreen$1$1$11` {
    @JvmStatic fun toggleChecklistOption(state: MutableState<List<String>>, option: String): Any {
        state.value = if (option in state.value) state.value - option else state.value + option
        return Unit
    }
}

object `MainActivityKt$PostJobScreen$1$1$3` {
    @JvmStatic fun selectCategory(state: MutableState<String>, category: String): Any { state.value = category; return Unit }
}

object `MainActivityKt$CustomerWorkerProfileScreen$1` {
    @JvmStatic fun openRequestForm(state: MutableState<Boolean>): Any { state.value = true; return Unit }

    @JvmStatic fun openWorkerLocation(context: Context, profile: LocalWorkerProfile): Any = openWorkerLocation(context, profile)
}

object `MainActivityKt$CustomerWorkerProfileScreen$1$10` {
    /** Fills the request's location from the device's last known fix. */
    @JvmStatic fun runWithContext(context: Context, state: MutableState<String>): Any {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        runCatching { manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) }.getOrNull()
            ?.let { state.value = "%.5f, %.5f".format(it.latitude, it.longitude) }
        return Unit
    }

    @JvmStatic fun dismissRequestForm(state: MutableState<Boolean>): Any { state.value = false; return Unit }

    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, label: String, lat: Double, lng: Double): Any {
        location.value = label
        latitude.value = lat
        longitude.value = lng
        return Unit
    }

    @JvmStatic fun updateRequestTitle(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun updateRequestDetails(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun updateRequestDate(state: MutableState<String>, value: String): Any { state.value = value; return Unit }
    @JvmStatic fun updateRequestBudget(state: MutableState<String>, value: String): Any { state.value = value; return Unit }

    /** A typed location no longer matches a GPS fix. */
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, value: String): Any {
        location.value = value
        latitude.value = null
        longitude.value = null
        return Unit
    }
}

object `MainActivityKt$CustomerWorkerSearchScreen$1$1$1` {
    @JvmStatic fun updateQuery(state: MutableState<String>, value: String): Any { state.value = value.take(80); return Unit }
}

object `MainActivityKt$CustomerWorkerSearchScreen$1$1$2` {
    /** Picking the selected category again clears the filter. */
    @JvmStatic fun selectCategory(state: MutableState<String?>, category: String): Any { state.value = category.takeIf { it != state.value }; return Unit }
}

object `MainActivityKt$CustomerWorkerSearchScreen$1$1$6` {
    @JvmStatic fun populateFeaturedWorkers(items: List<LocalWorkerProfile>, mediaAccessToken: String, onOpenWorker: (String) -> Unit, scope: LazyListScope): Any {
        scope.items(items.size) { index -> WorkerMiniCard(items[index]) { onOpenWorker(it.userId) } }
        return Unit
    }
}

object `MainActivityKt$CustomerHomeContent$1$1$2` {
    @JvmStatic fun openJobAction(callback: (Any?) -> Any?, job: Any?): Any? = callback(job)
}

object `MainActivityKt$CustomerBookingsScreen$1$1$2` {
    /** The bookings filter chips. */
    @JvmStatic fun buildLazyRow(state: MutableState<String>, scope: LazyListScope): Any {
        bookingFilters.keys.forEach { name -> scope.item { FilterChip(state.value == name, { state.value = name }, { Text(name) }) } }
        return Unit
    }
}

object `MainActivityKt$LocationScreen$1$1$2$1$5` {
    @JvmStatic fun onRadiusSelected(value: Float, state: MutableState<Float>): Any { state.value = value; return Unit }
}

object `MainActivityKt$TaskMonthCalendar$1$3` {
    @JvmStatic fun clearSelectedJob(state: MutableState<Any?>): Any { state.value = null; return Unit }
}

object `MainActivityKt$TaskMonthCalendar$1$4` {
    /** Opens the calendar app with an event draft for the job. */
    @JvmStatic fun `onAddToCalendar$lambda$13`(context: Context, job: Any): Any = openCalendarEventDraft(context, job as LocalJob)
}

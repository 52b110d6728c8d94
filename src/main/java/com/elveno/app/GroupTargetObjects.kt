package com.elveno.app

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Targets of R8 lambda groups on objects named after lambdas of the original screens.

object `MainActivityKt$AdminDashboardScreen$1` {
    @JvmStatic
    fun `currencyStateFor$lambda$55`(region: BackendRegion): Any = mutableStateOf(region.currency)

    // StringStateSetter
    @JvmStatic fun setUserQuery(state: MutableState<String>, value: String): Any = setState(state, value.take(80))
}

internal object `MainActivityKt$ProfileDetailScreen$2$1` {
    // UserDetailAction default: the profile page's name field, seeded from the user.
    @JvmStatic
    fun profileDetailAction(user: LocalUser): Any = mutableStateOf(user.name)

    // MainDispatchInvoker kinds 13 and 14: a passkey's Remove, and whether the typed name can be saved.
    @JvmStatic
    fun removePasskey(callback: V3.d_2, passkey: BackendPasskey): Any? = callback(passkey)

    @JvmStatic
    fun saveProfile(displayName: String, user: LocalUser): Any = displayName.isNotBlank() && displayName.trim() != user.name

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onLocationSelected(state: MutableState<*>, label: String, latitude: Double, longitude: Double): Any {
        (state as MutableState<Triple<String, Double, Double>?>).value = Triple(label, latitude, longitude)
        return Unit
    }

    // JobContextSupplier: the calendar's "Add to calendar" and the profile's Map and Directions buttons; a job
    // without coordinates is found on the map by its location text.
    @JvmStatic fun `profileCallbacks$lambda$18`(context: Context, job: LocalJob): Any =
        if (job.latitude == null || job.longitude == null) openPlaceInGoogleMaps(context, job.location) else openLocationInGoogleMaps(context, job.latitude, job.longitude, job.location)
    @JvmStatic fun `profileCallbacks$lambda$17`(context: Context, job: LocalJob): Any =
        if (job.latitude == null || job.longitude == null) openPlaceInGoogleMaps(context, job.location) else openDirectionsInGoogleMaps(context, job.latitude, job.longitude)
    @JvmStatic fun openJob(callback: V3.d_2, job: LocalJob): Any? = callback(job)
    @JvmStatic fun updateText(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateSelection(state: MutableState<List<String>>, value: List<String>): Any = setState(state, value)
    @JvmStatic fun `onEdit$lambda$15`(callback: functions.EventListener, first: MutableState<Any?>, second: MutableState<Any?>): Any? = callback(first.value, second.value)
}

// StringPostDispatch: a value is picked, then the picker closes (or, on the sign-in form, the error clears).
object `MainActivityKt$OnboardingScreen$6$1$2$7` {
    @JvmStatic
    fun onValueChanged(value: MutableState<String>, open: MutableState<Boolean>, picked: String): Any = pickAndClose(value, open, picked)

    @JvmStatic fun onAvailabilityNoteChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(160))
    @JvmStatic fun onRateNoteChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(30))
}

object `MainActivityKt$WorkerProfileEditorScreen$1` {
    @JvmStatic
    fun onValueChanged(value: MutableState<String>, open: MutableState<Boolean>, picked: String): Any = pickAndClose(value, open, picked)
}

internal fun pickAndClose(value: MutableState<String>, open: MutableState<Boolean>, picked: String): Any {
    value.value = picked
    open.value = false
    return Unit
}

object `GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$1` {
    @JvmStatic
    fun onRegionPicked(regionId: MutableState<String>, menuOpen: MutableState<Boolean>, picked: String): Any = pickAndClose(regionId, menuOpen, picked)

    // StringStateSetter kinds 3 and 4: the guest screen's region menu and search field.
    @JvmStatic fun setRegionMenuOpen(state: MutableState<Boolean>, open: Boolean): Any = setState(state, open)
}

// The sign-in form's fields: a change clears the error shown under them.
object `ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1` {
    @JvmStatic
    fun updatePrimaryField(field: MutableState<String>, error: MutableState<String?>, value: String): Any = updateAndClearError(field, error, value)

    @JvmStatic
    fun updateSecondaryField(field: MutableState<String>, error: MutableState<String?>, value: String): Any = updateAndClearError(field, error, value)
}

internal fun updateAndClearError(field: MutableState<String>, error: MutableState<String?>, value: String): Any {
    field.value = value
    error.value = null
    return Unit
}

// PhotoKeyFunction kind 0: the composer's photo row keys, index and URI as in CommunityImageGallery.
object `CommunityScreenKt$CommunityComposer$4$1$1$5` {
    @JvmStatic
    fun photoKey(index: Int, uri: String?): Any = "$index:$uri"

    @JvmStatic fun `CommunityComposer$lambda$28$lambda$23`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

object `MainActivityKt$CustomerWorkerProfileScreen$1` {
    // MainDispatchInvoker kind 9: the worker's service area in a maps app.
    @JvmStatic
    fun openWorkerLocation(context: android.content.Context, worker: LocalWorkerProfile): Any =
        openLocationInGoogleMaps(context, worker.latitude ?: 0.0, worker.longitude ?: 0.0, worker.serviceArea)

    @JvmStatic fun openRequestForm(state: MutableState<Boolean>): Any = setState(state, true)
}

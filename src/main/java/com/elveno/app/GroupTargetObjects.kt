package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Targets of R8 lambda groups on objects named after lambdas of the original screens. The groups of
// issue 30 call other members of objects with these names: at a merge, each object stands once.

object `MainActivityKt$AdminDashboardScreen$1` {
    @JvmStatic
    fun `currencyStateFor$lambda$55`(region: BackendRegion): Any = mutableStateOf(region.currency)
}

object `MainActivityKt$ProfileDetailScreen$2$1` {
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
}

// StringPostDispatch: a value is picked, then the picker closes (or, on the sign-in form, the error clears).
object `MainActivityKt$OnboardingScreen$6$1$2$7` {
    @JvmStatic
    fun onValueChanged(value: MutableState<String>, open: MutableState<Boolean>, picked: String): Any = pickAndClose(value, open, picked)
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
}

object `MainActivityKt$CustomerWorkerProfileScreen$1` {
    // MainDispatchInvoker kind 9: the worker's service area in a maps app.
    @JvmStatic
    fun openWorkerLocation(context: android.content.Context, worker: LocalWorkerProfile): Any = com.elveno.app.openWorkerLocation(context, worker)
}

/*
 * Applies the form screens' edits to Compose MutableState from named top-level functions and
 * static members of holder objects. Almost every member forwards to one of a few helpers. setState
 * stores a value, withoutIndex removes a photo, and toggleInList flips a choice.
 * setResolvedAddress and setTypedAddress keep an address and its coordinates consistent, pickImage
 * opens the image picker, and filterChipItems adds a chip row. Many text setters cut the input
 * with take before storing it, so each field has its own cap. Members return Unit typed as Any,
 * except the predicates and callback forwarders, which return their own result.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass
@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import functions.EventListener

// The bodies of the form screens' field, chip and dialog lambdas that the Java lambda groups
// (DismissSelectedPostAction, DispatchFunction, InterfaceSupplier, JobThunk, ResultHandler,
// StringActionFunction, StringDoubleDoubleDispatch, StringStateSetter, StringTripleArgDispatch,
// TripleStateSupplier, WorkerProfileThunk) call by these names.

/** InterfaceSupplier: every photo button opens the image picker. */
internal fun pickImage(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any {
    // The picker is limited to images. Its result arrives through the launcher's registered
    // callback, not here.
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    // Unit is returned as Any so the function fits callers that expect an Any result.
    return Unit
}

/** The list without the item at [index] (a photo's remove button). */
internal fun withoutIndex(state: MutableState<List<String>>, index: Int): Any {
    // filterIndexed builds a new list. For example, [a, b, c] with index 1 becomes [a, c], and an
    // index out of range leaves the contents unchanged.
    state.value = state.value.filterIndexed { i, _ -> i != index }
    return Unit
}

/** A chip of a multi-choice list: a chosen item goes, another one joins. */
internal fun toggleInList(state: MutableState<List<String>>, item: String): Any {
    // minus drops the item and plus appends at the end. For example, [Plumbing] toggled with
    // Painting becomes [Plumbing, Painting], and toggling Painting again returns [Plumbing].
    state.value = if (item in state.value) state.value - item else state.value + item
    return Unit
}

/**
 * Nearly every setter in this file ends here. It has no cap or check of its own, so any limit must
 * be applied before the call.
 */
internal fun <T> setState(state: MutableState<T>, value: T): Any {
    state.value = value
    return Unit
}

/** A GPS pick writes the place's label and both coordinates together. */
internal fun setResolvedAddress(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any {
    // All three are written in one call, so the label and the coordinates come from the same GPS
    // result.
    location.value = address
    latitude.value = lat
    longitude.value = lng
    return Unit
}

/** Typing the place by hand drops the coordinates a GPS pick left. */
internal fun setTypedAddress(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any {
    // Typed text is capped at 160 characters. The coordinates are cleared so that a point picked
    // earlier does not stay attached to a different typed place.
    location.value = address.take(160)
    latitude.value = null
    longitude.value = null
    return Unit
}

/** A row of filter chips whose label is the stored filter. */
internal fun LazyListScope.filterChipItems(filters: List<String>, state: MutableState<String>): Any {
    // One chip is created per filter. A chip is selected only when the stored value equals its
    // label, so at most one chip shows as selected, and tapping a chip stores its label.
    items(filters) { filter -> FilterChip(state.value == filter, { state.value = filter }, label = { Text(filter) }) }
    return Unit
}

// DismissSelectedPostAction
internal object `MainActivityKt$AdminDashboardScreen$1$3` {
    /**
     * Each admin tab button stores a fixed section name through setAdminSection.
     */
    @JvmStatic fun selectDisputesSection(section: MutableState<Any?>): Any = setAdminSection(section, "Disputes")
    @JvmStatic fun selectVerifySection(section: MutableState<Any?>): Any = setAdminSection(section, "Verify")
    @JvmStatic fun selectJobsSection(section: MutableState<Any?>): Any = setAdminSection(section, "Jobs")
}

internal object `MainActivityKt$ChatScreen$3` {
    /**
     * Storing null clears the location error.
     */
    @JvmStatic fun clearLocationError(state: MutableState<String?>): Any = setState(state, null)
    @JvmStatic fun `ChatScreen$lambda$23`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
    /**
     * The chat draft and both photo URIs are stored exactly as received.
     */
    @JvmStatic fun updateDraft(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updatePhotoUri(state: MutableState<String?>, value: String): Any = setState(state, value)
    @JvmStatic fun updateEditedPhotoUri(state: MutableState<String?>, value: String): Any = setState(state, value)
}

// The safety strip's scope-change button (ChatSafetyStripContent passes showScopeChange).
internal object `MainActivityKt$ChatScreen$4$1$1$1` {
    /**
     * The scope-change button forwards to ChatSafetyStripContent.toggleScopeChange with the flag
     * it controls.
     */
    @JvmStatic fun closePicker(showScopeChange: MutableState<Boolean>): Any = ChatSafetyStripContent.toggleScopeChange(showScopeChange)
}

// The failed evidence upload's dismissal (EvidenceUploadRetryContent passes the failed draft).
internal object `MainActivityKt$ChatScreen$4$1$1$3` {
    /**
     * Closing the retry sheet forwards to EvidenceUploadRetryContent.clearFailedDraft.
     */
    @JvmStatic fun closeSheet(failedDraft: MutableState<EvidenceUploadDraft?>): Any = EvidenceUploadRetryContent.clearFailedDraft(failedDraft)
}


internal object `MainActivityKt$CustomerWorkerProfileScreen$1$10` {
    /**
     * Storing false hides the request form.
     */
    @JvmStatic fun dismissRequestForm(state: MutableState<Boolean>): Any = setState(state, false)
    /**
     * The request form's text fields store input with no length cap.
     */
    @JvmStatic fun updateRequestTitle(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateRequestDetails(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateRequestDate(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateRequestBudget(state: MutableState<String>, value: String): Any = setState(state, value)
    /**
     * The resolved address is stored uncapped here. PostJobScreen's version trims it to 160 before
     * storing.
     */
    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any =
        setResolvedAddress(location, latitude, longitude, address, lat, lng)
    /**
     * Typed input is capped at 160 inside setTypedAddress.
     */
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}

internal object `MainActivityKt$JobDetailScreen$11$2` {
    /**
     * Storing true shows the cancel dialog.
     */
    @JvmStatic fun onCancelClicked(showCancelDialog: MutableState<Boolean>): Any = setState(showCancelDialog, true)
}

internal object `MainActivityKt$JobDetailScreen$11$3` {
    /**
     * This holder and the next both show the reject dialog by storing true.
     */
    @JvmStatic fun onRejectClicked(showRejectDialog: MutableState<Boolean>): Any = setState(showRejectDialog, true)
}

internal object `MainActivityKt$JobDetailScreen$11$4` {
    @JvmStatic fun onRejectClicked(showRejectDialog: MutableState<Boolean>): Any = setState(showRejectDialog, true)
}

internal object `MainActivityKt$JobDetailScreen$3` {
    /**
     * Storing false hides the cancel dialog again.
     */
    @JvmStatic fun onCancelDialogDismiss(showCancelDialog: MutableState<Boolean>): Any = setState(showCancelDialog, false)
}

internal object `MainActivityKt$JobDetailScreen$8` {
    /**
     * Storing false hides the reject dialog.
     */
    @JvmStatic fun onRejectDialogDismiss(showRejectDialog: MutableState<Boolean>): Any = setState(showRejectDialog, false)
}

// DispatchFunction: text, list and number fields.
internal object `MainActivityKt$JobDetailScreen$5` {
    /**
     * A cancel reason is cut to 500 characters.
     */
    @JvmStatic fun onCancelReasonChange(state: MutableState<String>, value: String): Any = setState(state, value.take(500))
}

internal object `MainActivityKt$JobSearchScreen$2$1$2$1` {
    /**
     * Job search text is cut to 80 characters.
     */
    @JvmStatic fun onQueryChange(state: MutableState<String>, value: String): Any = setState(state, value.take(80))
}

internal object `MainActivityKt$LocationScreen$1$1$2$1` {
    /**
     * The chosen languages replace the list as a whole.
     */
    @JvmStatic fun onLanguagesSelected(state: MutableState<List<String>>, value: List<String>): Any = setState(state, value)
    /**
     * Here the value comes before the state, the reverse of the other setters.
     */
    @JvmStatic fun onRadiusChanged(value: Float, state: MutableState<Float>): Any = setState(state, value)
}

internal object `MainActivityKt$MainShell$refreshJobs$1` {
    /**
     * This predicate is true when the bid's workerId equals the current user's backendId.
     */
    @JvmStatic fun isBidByCurrentUser(user: MutableState<LocalUser>, bid: LocalBid): Any = bid.workerId == user.value.backendId
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$2` {
    /**
     * The package function is named in full because a bare updateName inside this object would
     * resolve to the member itself. The value goes through the package function before the
     * onboarding state setter stores it.
     */
    @JvmStatic fun updateName(state: N.d0_2, value: String): Any = OnboardingScreen_setNameState(state, com.elveno.app.updateName(value))
    /**
     * Same as above: the fully qualified name reaches the package function, not this member.
     */
    @JvmStatic fun updateLanguageSelection(state: N.d0_2, value: List<*>): Any = OnboardingScreen_setSelectedLanguageState(state, com.elveno.app.updateLanguageSelection(value))
    @JvmStatic fun updateWorkerHeadline(state: N.d0_2, value: String): Any = OnboardingScreen_setWorkerHeadlineState(state, com.elveno.app.updateWorkerHeadline(value))
    /**
     * The onboarding photo button opens the picker.
     */
    @JvmStatic fun `OnboardingScreen$lambda$32$lambda$31`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$4` {
    /**
     * Both onboarding fields store input as typed.
     */
    @JvmStatic fun updateText(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateValue(state: MutableState<String>, value: String): Any = setState(state, value)
}


internal object `MainActivityKt$OnboardingScreen$6$1$2$8` {
    /**
     * An onboarding bio is cut to 1600 characters, the same cap the profile editor uses.
     */
    @JvmStatic fun setWorkerBio(state: MutableState<String>, value: String): Any = setState(state, value.take(1600))
    /**
     * A removed gallery photo is dropped by its index.
     */
    @JvmStatic fun removeGalleryItem(state: MutableState<List<String>>, index: Int): Any = withoutIndex(state, index)
    /**
     * The gallery's add button opens the picker.
     */
    @JvmStatic fun `OnboardingScreen$lambda$37$lambda$34`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

internal object `MainActivityKt$PostJobScreen$1$1` {
    /**
     * Job form caps: title 120, description 1000, budget 40, schedule 80 characters.
     */
    @JvmStatic fun setTitle(state: MutableState<String>, value: String): Any = setState(state, value.take(120))
    @JvmStatic fun setDescription(state: MutableState<String>, value: String): Any = setState(state, value.take(1_000))
    @JvmStatic fun setBudget(state: MutableState<String>, value: String): Any = setState(state, value.take(40))
    @JvmStatic fun setSchedule(state: MutableState<String>, value: String): Any = setState(state, value.take(80))
    /**
     * Job photos are removed by index.
     */
    @JvmStatic fun removePhoto(state: MutableState<List<String>>, index: Int): Any = withoutIndex(state, index)
    /**
     * Both job photo buttons open the same image-only picker.
     */
    @JvmStatic fun `PostJobScreen$lambda$22$lambda$21`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
    @JvmStatic fun `PostJobScreen$lambda$22$lambda$20`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
    /**
     * The resolved address is trimmed to 160 before storing, matching the typed-address cap.
     */
    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any =
        setResolvedAddress(location, latitude, longitude, address.take(160), lat, lng)
    /**
     * Typed job addresses go through setTypedAddress, which caps them and clears the coordinates.
     */
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$4` {
    /**
     * Availability times are stored as typed, with no format check here.
     */
    @JvmStatic fun updateStartTime(state: MutableState<String>, value: String): Any = setState(state, value)
    @JvmStatic fun updateEndTime(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$2` {
    /**
     * A profile headline is cut to 120 characters.
     */
    @JvmStatic fun onHeadlineChange(state: MutableState<String>, value: String): Any = setState(state, value.take(120))
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$3` {
    /**
     * A base rate is cut to 30 characters, while the rate type is stored as chosen.
     */
    @JvmStatic fun onBaseRateChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(30))
    @JvmStatic fun onRateTypeSelected(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$4` {
    /**
     * The value comes before the state, as in the location screen's radius setter.
     */
    @JvmStatic fun onRadiusChanged(value: Float, state: MutableState<Float>): Any = setState(state, value)
    /**
     * The editor's resolved address is stored uncapped.
     */
    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any =
        setResolvedAddress(location, latitude, longitude, address, lat, lng)
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$8` {
    /**
     * Editor photos are removed by index.
     */
    @JvmStatic fun onPhotoRemoved(state: MutableState<List<String>>, index: Int): Any = withoutIndex(state, index)
    @JvmStatic fun `WorkerProfileEditorScreen$lambda$9$lambda$26`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$9` {
    /**
     * A profile bio is cut to 1600 characters.
     */
    @JvmStatic fun onBioChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(1600))
    @JvmStatic fun onLanguagesSelected(state: MutableState<List<String>>, value: List<String>): Any = setState(state, value)
}

// InterfaceSupplier: the other photo pickers.
internal object `MainActivityKt$JobDetailScreen$11$7` {
    /**
     * The review photo button opens the picker.
     */
    @JvmStatic fun `JobDetailScreen$lambda$31$lambda$26`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
    /**
     * A review comment is cut to 500 characters.
     */
    @JvmStatic fun onReviewCommentChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(500))
    @JvmStatic fun removePhoto(state: MutableState<List<String>>, index: Int): Any = withoutIndex(state, index)
}

internal object `MainActivityKt$ProfileScreen$1$1$1` {
    /**
     * Both profile photo buttons open the image-only picker.
     */
    @JvmStatic fun `ProfileScreen$lambda$7$lambda$5`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
    @JvmStatic fun `ProfileScreen$lambda$5$lambda$3`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$1` {
    /**
     * The editor's main photo button opens the picker.
     */
    @JvmStatic fun `WorkerProfileEditorScreen$lambda$9`(launcher: ActivityResultLauncher<PickVisualMediaRequest>): Any = pickImage(launcher)
}

// JobThunk: the calendar's day cell opens that day's job.
internal fun taskMonthCalendarLambda(job: LocalJob, state: MutableState<LocalJob?>): Any = setState(state, job)
/**
 * This behaves the same as taskMonthCalendarLambda: it stores the tapped job as the one to show.
 */
internal fun jobStateCallback(job: LocalJob, state: MutableState<LocalJob?>): Any = setState(state, job)

// ResultHandler
internal fun adminHomeListItems(user: LocalUser, scope: LazyListScope): Any {
    // Adds one admin home item to the scope built from the user.
    scope.item(content = adminHomeContentItem(user))
    return Unit
}

internal object `MainActivityKt$MainShell$refreshRecommendations$1` {
    /**
     * True when a profile with the same userId is already listed, so the same worker is not added
     * twice.
     */
    @JvmStatic fun isAlreadyListed(listed: ArrayList<LocalWorkerProfile>, profile: LocalWorkerProfile): Any = listed.any { it.userId == profile.userId }
}

/**
 * Two notification events match when their ids are equal.
 */
fun isSameNotification(event: BackendNotificationEvent, other: BackendNotificationEvent): Any = other.id == event.id

/**
 * A cancelled pick gives a null Uri, and then nothing is called. Otherwise the URI's string form
 * goes to the callback.
 */
fun profileScreenUri(callback: V3.d_2, uri: Uri?): Any = uri?.let { callback(it.toString()) } ?: Unit

// StringActionFunction
internal object `MainActivityKt$AdminDashboardScreen$1$1$2` {
    /**
     * The package function is named in full so the call does not resolve to this member of the
     * same name.
     */
    @JvmStatic fun selectSection(section: MutableState<String>, label: String): Any = com.elveno.app.selectSection(section, label)
}

internal object `MainActivityKt$JobSearchScreen$2$1$2$1$3` {
    /**
     * A job search filter is stored as tapped.
     */
    @JvmStatic fun onFilterChange(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$4$1` {
    /**
     * Toggling a category forwards to ServiceChipRow.toggleWorkerCategory.
     */
    @JvmStatic fun toggleWorkerCategory(state: N.d0_2, service: String): Any = ServiceChipRow.toggleWorkerCategory(state, service)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$5$1` {
    /**
     * Each of the onboarding option holders stores the selected option as is.
     */
    @JvmStatic fun onOptionSelected(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$5$2` {
    @JvmStatic fun onOptionSelected(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$6$3` {
    @JvmStatic fun onOptionSelected(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$PostJobScreen$1$1$11` {
    /**
     * A checklist option joins the list or leaves it, through toggleInList.
     */
    @JvmStatic fun toggleChecklistOption(state: MutableState<List<String>>, option: String): Any = toggleInList(state, option)
}

internal object `MainActivityKt$PostJobScreen$1$1$3` {
    /**
     * The tapped category replaces the job's category.
     */
    @JvmStatic fun selectCategory(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$2` {
    /**
     * Removing a day keeps the remaining order. Adding one rebuilds the list from weekDays, so the
     * result follows weekDays' order, not click order, and any stored day missing from weekDays is
     * dropped on that path.
     */
    @JvmStatic fun toggleDay(days: MutableState<List<String>>, day: String): Any =
        setState(days, if (day in days.value) days.value - day else weekDays.filter { it in days.value || it == day })
}

internal object `MainActivityKt$WorkerProfileEditorScreen$1$2$2` {
    /**
     * A profile category joins the list or leaves it, through toggleInList.
     */
    @JvmStatic fun toggleCategory(state: MutableState<List<String>>, category: String): Any = toggleInList(state, category)
}

// The chat's suggested reply fills the draft.
internal fun chatScreenSendAction(draft: MutableState<String>, text: String): Any = setState(draft, text)

// StringDoubleDoubleDispatch / StringTripleArgDispatch: the onboarding location fields.
internal object `MainActivityKt$OnboardingScreen$6$1$2$3` {
    // The onboarding location fields use the uncapped resolved setter and the capped typed setter.
    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any =
        setResolvedAddress(location, latitude, longitude, address, lat, lng)
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$6` {
    /**
     * The second onboarding location block uses the same pair of setters.
     */
    @JvmStatic fun onAddressResolved(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String, lat: Double, lng: Double): Any =
        setResolvedAddress(location, latitude, longitude, address, lat, lng)
    @JvmStatic fun onAddressChanged(location: MutableState<String>, latitude: MutableState<Double?>, longitude: MutableState<Double?>, address: String): Any =
        setTypedAddress(location, latitude, longitude, address)
}


internal object `MainActivityKt$AdminDashboardScreen$1$11` {
    /**
     * The fully qualified call reaches the package function, not this member.
     */
    @JvmStatic fun updateCatalogLabel(state: MutableState<String>, value: String): Any = com.elveno.app.updateCatalogLabel(state, value)
    /**
     * The two values saveCatalog passes are forwarded to the callback in the same order.
     */
    @JvmStatic fun `catalogCard$lambda$66`(callback: EventListener, parent: MutableState<String?>, label: MutableState<String>): Any =
        saveCatalog({ p, l -> callback(p, l) }, parent, label)
}


internal object `MainActivityKt$AuthScreen$1$1$1$1` {
    /**
     * Both auth fields forward to the package functions of the same names.
     */
    @JvmStatic fun onPhoneChanged(state: MutableState<String>, value: String): Any = com.elveno.app.onPhoneChanged(state, value)
    @JvmStatic fun onOtpChanged(state: MutableState<String>, value: String): Any = com.elveno.app.onOtpChanged(state, value)
}

internal object `MainActivityKt$CustomerBookingsScreen$1$1$2` {
    /**
     * The bookings filter row always shows these seven labels, and the state holds the chosen one.
     */
    @JvmStatic fun buildLazyRow(filter: MutableState<String>, row: LazyListScope): Any =
        row.filterChipItems(listOf("Current", "Action", "Open", "Completed", "Cancelled", "Disputed", "All"), filter)
}

internal object `MainActivityKt$CustomerWorkerSearchScreen$1$1$1` {
    /**
     * Worker search text is stored uncapped, unlike the job search's 80-character cap.
     */
    @JvmStatic fun updateQuery(state: MutableState<String>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$CustomerWorkerSearchScreen$1$1$2` {
    /**
     * The state is nullable, but a tapped category is never null here.
     */
    @JvmStatic fun selectCategory(state: MutableState<String?>, value: String): Any = setState(state, value)
}

internal object `MainActivityKt$InboxListScreen$1$1$1` {
    /**
     * Query changes and the filter chip row both forward to InboxListItemContent.
     */
    @JvmStatic fun onQueryChange(state: MutableState<Any?>, value: String): Any = InboxListItemContent.onQueryChange(state, value)
    @JvmStatic fun addFilterItems(filter: MutableState<Any?>, row: LazyListScope): Any = InboxListItemContent.filterRowContent(filter, row)
}

internal object `MainActivityKt$JobDetailScreen$10` {
    /**
     * A reject reason is handled by RejectReasonContent.
     */
    @JvmStatic fun onRejectReasonChange(state: MutableState<Any?>, value: String): Any = RejectReasonContent.onRejectReasonChange(state, value)
}

internal object `MainActivityKt$JobDetailScreen$11$5` {
    /**
     * A quote amount is cut to 20 characters and its message to 300.
     */
    @JvmStatic fun onAmountChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(20))
    @JvmStatic fun onMessageChanged(state: MutableState<String>, value: String): Any = setState(state, value.take(300))
    /**
     * Both values are read when the button is pressed, so the callback gets what is typed at that
     * moment. Its result is returned as is.
     */
    @JvmStatic fun `JobDetailScreen$lambda$31$lambda$17`(callback: EventListener, amount: MutableState<String>, message: MutableState<String>): Any? =
        callback(amount.value, message.value)
}

// WorkerProfileThunk: a worker card hands its profile to the open callback.
internal fun workerGridCard(callback: V3.d_2, profile: LocalWorkerProfile): Any? = callback(profile)
/**
 * This forwards the whole profile to the callback, exactly as workerGridCard does.
 */
internal fun workerSearchCard(callback: V3.d_2, profile: LocalWorkerProfile): Any? = callback(profile)

internal object `MainActivityKt$WorkerSearchCard$2` {
    // This returns whatever the callback returns, which may be null.
    @JvmStatic fun openWorkerProfile(callback: V3.d_2, profile: LocalWorkerProfile): Any? = callback(profile)
}


internal object `GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$2` {
    /**
     * Guest marketplace search text is stored uncapped.
     */
    @JvmStatic fun updateQuery(state: MutableState<String>, value: String): Any = setState(state, value)
}

/*
 * Supplies starting values for Compose screen state. Every function here except jobStatusLabel
 * builds and returns a new state holder typed only as Any, so each call gives an independent
 * holder that the caller must cast back to its MutableState or MutableIntState type. The JvmName
 * and JvmMultifileClass annotations put these top-level functions into the same MainActivityKt JVM
 * class as the other files that carry them. Functions without parameters use fixed defaults. The
 * rest read one field from a user, worker profile or job, or pick a coordinate, once when called;
 * after that the holder changes only when written.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

// Capture-free `remember { mutableStateOf(..) }` initialisers of the original screens (MainCallInvoker).
// The group's names say the screen; which of a screen's states each one seeds follows the order in
// which the screen declares them.
fun mainShellState(): Any = mutableStateOf<String?>(null)

internal fun mainShellState5(): Any = mutableStateOf(emptyList<LocalJob>())

fun mainShellHost(): Any = mutableStateOf(false)

fun mainShellTabs(): Any = mutableStateOf<Int?>(null)

fun mainShellSlot(): Any = mutableStateOf<LocalWorkerProfile?>(null)

internal fun taskMonthCalendarState(): Any = mutableStateOf<LocalJob?>(null)

fun timeSlotState(): Any = mutableStateOf(false)

fun languageDropdownState(): Any = mutableStateOf(false)

fun getCustomerBookingsCallback(): Any = mutableStateOf("All")

fun customerBookingsState(): Any = mutableStateOf<Int?>(null)

fun adminDashboardScreen(): Any = mutableStateOf("Overview")

fun adminDashboardAction(): Any = mutableStateOf("")

fun adminDashboardScreenLambda(): Any = mutableStateOf<BackendServiceCatalog?>(null)

fun adminDashboardCallback(): Any = mutableStateOf<String?>(null)

fun getJobSearchCallback(): Any = mutableStateOf("")

/**
 * The first entry of jobStatusOptions is the starting choice, so that list must not be empty:
 * first() throws NoSuchElementException on an empty list.
 */
fun jobSearchScreenHandler(): Any = mutableStateOf(jobStatusOptions.first())

internal fun jobSearchSlot(): Any = mutableStateOf<LocalJob?>(null)

fun customerWorkerProfileState(): Any = mutableStateOf(false)

fun onboardingState(): Any = mutableStateOf("")

fun onboardingSlot(): Any = mutableStateOf<String?>(null)

fun onboardingScreenState(): Any = mutableStateOf<Double?>(null)

fun onboardingScreen2(): Any = mutableStateOf(emptyList<BackendRegion>())

fun onboardingNextAction(): Any = mutableStateOf(emptyList<String>())

/**
 * The default is stored as text, not as a number, so a reader of this state gets a String.
 */
fun getOnboardingSkipCallback(): Any = mutableStateOf("10")

fun onboardingAction(): Any = mutableStateOf(false)

/**
 * Same default as the editor's rate type falls back to in workerProfileEditorSaveAction, so a
 * blank rate type and a fresh form start alike.
 */
fun onboardingScreenHandler(): Any = mutableStateOf("PER_JOB")

/**
 * The only primitive int holder here; callers read and write it through intValue, without boxing.
 */
fun onboardingSecondStep(): Any = mutableIntStateOf(0)

fun onboardingScreenAction(): Any = mutableStateOf<String?>(null)

fun onboardingScreenState2(): Any = mutableStateOf(false)

fun getOnboardingCallback(): Any = mutableStateOf(emptyList<String>())

// IndexedStateFactory kinds 0-12: capture-free initialisers named after the onboarding, chat, worker
// profile and inbox screens (same rule).
fun onboardingAction2(): Any = mutableStateOf(emptyList<String>())

fun createDefaultState(): Any = mutableStateOf("")

fun getCustomerWorkerProfileCallback(): Any = mutableStateOf<String?>(null)

fun onboardingFirstStep(): Any = mutableStateOf("")

fun onboardingScreen(): Any = mutableStateOf(emptyList<String>())

fun rememberOnboardingState(): Any = mutableStateOf("")

fun getOnboardingNextCallback(): Any = mutableStateOf(emptyList<String>())

fun chatHeader(): Any = mutableStateOf("")

fun chatHeader2(): Any = mutableStateOf<String?>(null)

fun customerWorkerProfileSlot(): Any = mutableStateOf("")

fun getInboxListScreen(): Any = mutableStateOf("All")

fun getInboxListCallback(): Any = mutableStateOf("")

fun customerWorkerProfileState2(): Any = mutableStateOf("")

// UserDetailAction: initialisers seeded from the signed-in user (onboarding's name, place, region,
// language and photo; the request form's place).
fun onboardingProfileAction(user: LocalUser): Any = mutableStateOf(user.name.takeUnless { it == "Neighbor" }.orEmpty())

fun onboardingUserAction(user: LocalUser): Any = mutableStateOf(user.setupLocation)

fun onboardingUserSlot(user: LocalUser): Any = mutableStateOf(user.regionId)

/**
 * Always a one-element list: a blank language becomes ["English"], any other is kept as the single
 * entry.
 */
fun languageState(user: LocalUser): Any = mutableStateOf(listOf(user.language.ifBlank { "English" }))

fun onboardingScreenCallback(user: LocalUser): Any = mutableStateOf(user.avatarUri)

/**
 * Starts from the same setupLocation as onboardingUserAction but is a separate holder, so editing
 * one field leaves the other unchanged.
 */
fun customerWorkerProfileState(user: LocalUser): Any = mutableStateOf(user.setupLocation)

// ProfileActionSupplier: initialisers seeded from one worker profile (the customer's view of it, the
// location screen, and the editor's fields in the order the editor declares them).
fun customerWorkerProfileScreen(profile: LocalWorkerProfile): Any = mutableStateOf(profile.galleryUris.firstOrNull())

fun locationScreenState(profile: LocalWorkerProfile): Any = mutableStateOf(profile.serviceArea)

fun workerProfileEditorSlot(profile: LocalWorkerProfile): Any = mutableStateOf(profile.headline)

/**
 * Lists are edited as one comma-joined string: categories ["Plumbing", "Painting"] give "Plumbing,
 * Painting", and an empty list gives "".
 */
fun workerProfileEditorOpenAction(profile: LocalWorkerProfile): Any = mutableStateOf(profile.categories.joinToString(", "))

fun workerProfileEditorSaveCallback(profile: LocalWorkerProfile): Any = mutableStateOf(profile.baseRate)

/**
 * A blank rate type becomes "PER_JOB"; any other value is kept as it is.
 */
fun workerProfileEditorSaveAction(profile: LocalWorkerProfile): Any = mutableStateOf(profile.rateType.ifBlank { "PER_JOB" })

fun workerProfileEditorScreenHandler(profile: LocalWorkerProfile): Any = mutableStateOf(profile.serviceArea)

fun rememberWorkerProfileDraftState(profile: LocalWorkerProfile): Any = mutableStateOf(profile.serviceRadiusKm)

fun rememberWorkerProfileFormState(profile: LocalWorkerProfile): Any = mutableStateOf(profile.availability)

fun workerProfileEditorDismissAction(profile: LocalWorkerProfile): Any = mutableStateOf(profile.galleryUris)

fun workerProfileState(profile: LocalWorkerProfile): Any = mutableStateOf(profile.bio)

fun workerProfileEditorState(profile: LocalWorkerProfile): Any = mutableStateOf(profile.languages.joinToString(", "))

fun workerProfileEditorState2(profile: LocalWorkerProfile): Any = mutableStateOf(profile.tools.joinToString(", "))

/**
 * The number becomes editable text, for example 5 gives "5", so it must be parsed again before use
 * as a number.
 */
fun workerProfileEditorPreview(profile: LocalWorkerProfile): Any = mutableStateOf(profile.yearsExperience.toString())

fun workerProfileEditorResetAction(profile: LocalWorkerProfile): Any = mutableStateOf(profile.active)

fun workerProfileEditorScreen(profile: LocalWorkerProfile): Any = mutableStateOf(profile.photoUri)

fun customerWorkerProfileAction(profile: LocalWorkerProfile): Any = mutableStateOf(profile.categories.firstOrNull())

// JobActionInvoker2: the job form's fields seeded from the job being edited, in the form's order.
internal fun postJobScreenState(job: LocalJob): Any = mutableStateOf(job.title)

internal fun postJobScreen2(job: LocalJob): Any = mutableStateOf(job.description)

internal fun postJobState(job: LocalJob): Any = mutableStateOf(job.category)

internal fun postJobScreen(job: LocalJob): Any = mutableStateOf(job.budget)

internal fun postJobDraftCallback(job: LocalJob): Any = mutableStateOf(job.schedule)

internal fun postJobDraftAction(job: LocalJob): Any = mutableStateOf(job.location)

/**
 * Wraps nothing itself: it passes on, as Any, whatever the overload taking the job's status
 * returns.
 */
internal fun jobStatusLabel(job: LocalJob): Any = jobStatusLabel(job.status)

internal fun rememberPostJobFormState(job: LocalJob): Any = mutableStateOf(job.photoUris)

// ProfileDoubleThunk: a place's coordinates, a fresh fix first, else the profile's own.
fun locationAction(latitude: Double?, profile: LocalWorkerProfile): Any = mutableStateOf(latitude ?: profile.latitude)

fun locationScreenSlot(longitude: Double?, profile: LocalWorkerProfile): Any = mutableStateOf(longitude ?: profile.longitude)

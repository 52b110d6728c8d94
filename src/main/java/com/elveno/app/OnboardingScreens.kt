/*
 * Runs first-run setup after sign-in and holds the pieces it is built from. OnboardingScreen keeps
 * every field in remembered state, loads the regions and the chosen region's service labels, and
 * shows a hero, the current step's card and the Back and Continue buttons. goNext checks the
 * current step, then either advances and stores the progress or, on the last step, uploads the
 * photos and saves the user (and a worker's profile) to the backend and the device before calling
 * onFinished with the user JSON. The step-card adapters, state accessors, GPS place field,
 * language selector and availability dialog serve those cards.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package com.elveno.app

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.HomeRepairService
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The account role as the backend spells it; no role chosen yet counts as a customer. */
fun UserRole?.toApiRole(): String = (this ?: UserRole.Customer).name.uppercase()

/**
 * Matches ignoring case, so "worker" and "WORKER" both give Worker; any name matching no role
 * gives null.
 */
fun String.toUserRoleOrNull(): UserRole? = UserRole.entries.firstOrNull { it.name.equals(this, ignoreCase = true) }

typealias OnboardingRegion = BackendRegion

/** The languages the selector offers. */
internal val languageOptions = listOf("English", "Arabic", "Hindi", "Urdu", "Tagalog", "Malayalam")

/**
 * The order matters: the dialog's shortcuts take the first five as weekdays and drop them to get
 * Sat and Sun.
 */
internal val weekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

/**
 * The dialog's default window, 09:00 to 18:00, uses two of these slots.
 */
internal val availabilityTimeSlots = listOf("06:00", "08:00", "09:00", "12:00", "14:00", "17:00", "18:00", "20:00", "22:00")

/**
 * First-run setup after sign-in: the role, then the basics, location, needs (customers) or skills,
 * area, price and trust setup (workers). Progress is stored; a restart keeps the role and resumes at the basics.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OnboardingScreen(session: AppSession, sessionStore: SecureSessionStore, onFinished: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val user = session.user
    val userKey = user.setupKey()
    // Keyed on the session and given only the session's access token, with no refresh callbacks,
    // unlike the shell's backend.
    val backend = remember(session) { NeighborsBackend(BackendUrl.value, { session.accessToken }) }
    // The stored pair is read once per account key: first the step, second the role.
    val stored = remember(userKey) { loadStoredOnboarding(sessionStore, userKey) }
    // A restart resumes at most at the basics: a stored step 4 comes back as 1, a stored 0 stays
    // 0, while the stored role is kept.
    val step = remember { mutableIntStateOf(stored.first.coerceAtMost(1)) }
    val role = remember { mutableStateOf(stored.second) }
    // "Neighbor" is the name sign-up gives a new account; onboarding asks for the real one.
    val name = remember { mutableStateOf(user.name.takeUnless { it == "Neighbor" }.orEmpty()) }
    // The selection is a list; a blank account language starts it as English.
    val selectedLanguage = remember { mutableStateOf(listOf(user.language.ifBlank { "English" })) }
    val workerHeadline = remember { mutableStateOf("") }
    val selectedProfilePhotoUri = remember { mutableStateOf<String?>(null) }
    val setupLocation = remember { mutableStateOf(user.setupLocation) }
    val setupLatitude = remember { mutableStateOf<Double?>(null) }
    val setupLongitude = remember { mutableStateOf<Double?>(null) }
    val regions = remember { mutableStateOf(emptyList<BackendRegion>()) }
    val regionId = remember { mutableStateOf(user.regionId) }
    val serviceOptions = remember { mutableStateOf(emptyList<String>()) }
    val workerYears = remember { mutableStateOf("") }
    val workerTools = remember { mutableStateOf("") }
    val workerCategories = remember { mutableStateOf(emptyList<String>()) }
    val customerNeeds = remember { mutableStateOf(emptyList<String>()) }
    val safetyPrefs = remember { mutableStateOf(emptyList<String>()) }
    // Kept as text for the chips; the save parses it and falls back to 10.0 if it is not a number.
    val workerRadius = remember { mutableStateOf("10") }
    val showAvailabilityPicker = remember { mutableStateOf(false) }
    val workerAvailability = remember { mutableStateOf("") }
    val workerRate = remember { mutableStateOf("") }
    // The rate type starts as "PER_JOB" and is sent as chosen.
    val workerRateType = remember { mutableStateOf("PER_JOB") }
    val workerBio = remember { mutableStateOf("") }
    val workerGalleryUris = remember { mutableStateOf(emptyList<String>()) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    // Keeps the picked image's URI text; cancelling the picker leaves the previous choice.
    val profilePhotoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) selectedProfilePhotoUri.value = uri.toString()
    }
    // take(6) keeps the first six, so a seventh pick is dropped and the earlier six stay.
    val galleryPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) workerGalleryUris.value = (workerGalleryUris.value + uri.toString()).take(6)
    }
    // Runs once; a failed load leaves the region list empty.
    LaunchedEffect(Unit) { runCatching { backend.regions() }.onSuccess { regions.value = it } }
    // Keyed on the region, so choosing another region reloads the service labels; a failure keeps
    // the previous labels.
    LaunchedEffect(regionId.value) {
        runCatching { backend.serviceCatalog(regionId.value, null) }.onSuccess { catalog -> serviceOptions.value = catalog.categories.map { it.label } }
    }
    // Back steps down one step; at step 0 the handler is off and back leaves the screen.
    BackHandler(step.intValue > 0) { step.intValue -= 1 }
    // Read again on each recomposition, so choosing another role changes the step count.
    val lastStep = onboardingLastStep(role.value)
    // Built on each recomposition with the live states; only the service labels are passed as a
    // value.
    val stepItem = OnboardingStepItem(
        step, role, name, selectedLanguage, workerHeadline, user, session, profilePhotoPicker, selectedProfilePhotoUri,
        setupLocation, setupLatitude, setupLongitude, regions, regionId, workerYears, workerTools, serviceOptions.value,
        workerCategories, customerNeeds, safetyPrefs, workerRadius, showAvailabilityPicker, workerAvailability, workerRate,
        workerRateType, workerBio, galleryPicker, workerGalleryUris,
    )
    // The Continue action; goNext receives the same state holders the cards write.
    val next = OnboardingGoNextAction(
        error, step, name, role, workerHeadline, setupLocation, workerCategories, customerNeeds, scope, loading,
        workerAvailability, workerBio, onFinished, user, backend, session, selectedProfilePhotoUri, context, regionId,
        workerGalleryUris, workerRateType, workerRate, setupLatitude, setupLongitude, workerRadius, selectedLanguage,
        workerTools, workerYears, regions, sessionStore, userKey,
    )
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // The hero receives the step count: 4 for a customer (steps 0 to 3), 6 for a worker (0 to
        // 5).
        item { OnboardingHeroItem(lastStep + 1, step, role) }
        item { stepItem(this) }
        item {
            Column(Modifier.padding(horizontal = 18.dp).fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
                error.value?.let { Text(it, color = NeighborsColors.RoseDark) }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    if (step.intValue > 0) OutlinedButton({ step.intValue -= 1 }) { Text("Back") }
                    // Shows "Finish" on the last step and is disabled while the save runs.
                    Button(next, enabled = !loading.value) { Text(if (step.intValue >= lastStep) "Finish" else "Continue") }
                }
            }
        }
    }
}

/** Customers finish after their needs (step 3), workers after the trust setup (step 5). */
internal fun onboardingLastStep(role: UserRole?): Int = if (role == UserRole.Worker) 5 else 3

/**
 * Checks the current step; an incomplete step shows why and stays. A complete step advances and
 * is stored; the last one saves the profile to the backend and the device, then finishes.
 */
internal fun goNext(
    error: MutableState<String?>,
    step: MutableIntState,
    name: MutableState<String>,
    role: MutableState<UserRole?>,
    workerHeadline: MutableState<String>,
    setupLocation: MutableState<String>,
    workerCategories: MutableState<List<String>>,
    customerNeeds: MutableState<List<String>>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    workerAvailability: MutableState<String>,
    workerBio: MutableState<String>,
    onFinished: (String) -> Unit,
    user: LocalUser,
    backend: NeighborsBackend,
    session: AppSession,
    selectedProfilePhotoUri: MutableState<String?>,
    context: Context,
    regionId: MutableState<String>,
    workerGalleryUris: MutableState<List<String>>,
    workerRateType: MutableState<String>,
    workerRate: MutableState<String>,
    setupLatitude: MutableState<Double?>,
    setupLongitude: MutableState<Double?>,
    workerRadius: MutableState<String>,
    selectedLanguage: MutableState<List<String>>,
    workerTools: MutableState<String>,
    workerYears: MutableState<String>,
    regions: MutableState<List<BackendRegion>>,
    sessionStore: SecureSessionStore,
    userKey: String,
) {
    // Read before the checks, so a role chosen at step 0 decides which checks follow.
    val worker = role.value == UserRole.Worker
    // Each step has its own check. Example: a name of " A " trims to one character and stops step
    // 1 with the name message.
    val problem = when (step.intValue) {
        // Step 0 needs a role; no role stops here.
        0 -> if (role.value == null) "Choose what you want to do first." else null
        1 -> when {
            // Trimmed first, so spaces do not count toward the two characters.
            name.value.trim().length < 2 -> "Enter your name (at least 2 characters)."
            worker && workerHeadline.value.isBlank() -> "Add a headline for your work."
            else -> null
        }
        // Step 2 is skills for a worker and the location for a customer.
        2 -> if (worker) {
            if (workerCategories.value.isEmpty()) "Choose at least one skill." else null
        } else {
            if (setupLocation.value.isBlank()) "Add your location." else null
        }
        // Step 3 is the worker's service area; a customer's step 3, the needs, has no check and
        // passes.
        3 -> if (worker && setupLocation.value.isBlank()) "Add your service area." else null
        // Step 4 needs an availability and a positive rate: "abc" parses to null and counts as
        // 0.0, and "-5" also fails; any later step needs the bio.
        4 -> when {
            workerAvailability.value.isBlank() -> "Choose when you are available."
            (workerRate.value.toDoubleOrNull() ?: 0.0) <= 0.0 -> "Enter your rate."
            else -> null
        }
        else -> if (workerBio.value.isBlank()) "Describe your work." else null
    }
    // Set even when null, so a passing step clears the previous message.
    error.value = problem
    // The loading check stops a second save while one is running.
    if (problem != null || loading.value) return
    val lastStep = onboardingLastStep(role.value)
    // The progress is stored after the increment, so the saved step is the one now shown.
    if (step.intValue < lastStep) {
        step.intValue += 1
        persistOnboardingProgress(sessionStore, userKey, lastStep, step, role)
        return
    }
    // Set before the launch, so the button is disabled from this point.
    loading.value = true
    scope.launch {
        val result = runCatching {
            // A newly picked photo is uploaded and its storage key used; otherwise the account's
            // current avatar stays.
            val avatarKey = selectedProfilePhotoUri.value?.let { uploadProfilePhoto(backend, context, it).storageKey } ?: user.avatarUri
            // Saves the trimmed name, the role spelled for the API, the region and the avatar key.
            val updated = backend.updateMe(name.value.trim(), role.value.toApiRole(), regionId.value, avatarKey)
            if (worker) {
                // Gallery photos upload one at a time in pick order; any failure fails the whole
                // save, nothing is written on the device and the screen stays on its last step.
                val galleryKeys = workerGalleryUris.value.map { uploadProfilePhoto(backend, context, it).storageKey }
                // The chips show the catalog's labels; the profile stores the catalog's codes.
                val codes = backend.serviceCatalog(regionId.value, null).categories.associate { it.label to it.code }
                // The rate passed step 4's check before this point. Radius falls back to 10.0.
                // Tools split on commas with blanks dropped: "drill, , ladder" gives drill and
                // ladder. Years that do not parse become 0.
                backend.updateWorkerProfile(
                    workerHeadline.value.trim(), workerCategories.value.map { codes[it] ?: it }, workerRateType.value, workerRate.value.toDouble(),
                    setupLocation.value, setupLatitude.value, setupLongitude.value, workerRadius.value.toDoubleOrNull() ?: 10.0,
                    workerAvailability.value, workerBio.value, avatarKey, galleryKeys, selectedLanguage.value,
                    workerTools.value.split(",").map { it.trim() }.filter { it.isNotEmpty() }, workerYears.value.toIntOrNull() ?: 0, true,
                )
            }
            // The first selected language is the account language; an empty selection gives
            // English.
            val language = selectedLanguage.value.firstOrNull() ?: "English"
            // The device writes run on the IO dispatcher; the user JSON is the block's result.
            withContext(Dispatchers.IO) {
                // The local user is built from the backend's answer, then given the chosen role's
                // mode and the entered area and language.
                val local = updated.toLocalUser(regions.value, avatarKey).withActiveMode(role.value)
                    .copy(setupLocation = setupLocation.value, language = language)
                sessionStore.saveUserSetup(userKey, setupLocation.value, language)
                val json = local.toCacheJson()
                sessionStore.saveUserSnapshot(json)
                // Progress is cleared last, after the setup and snapshot are written, so a failed
                // write leaves the stored progress in place.
                sessionStore.clearOnboardingProgress(userKey)
                json
            }
        }
        // Cleared before the result is handled, so a failed save can be retried at once.
        loading.value = false
        // On success onFinished receives the user JSON; on failure the message shows under the
        // form.
        result.onSuccess(onFinished).onFailure { error.value = it.userMessage("Could not save your setup") }
    }
}

@Composable
fun OnboardingHero(title: String, subtitle: String, progress: Float) {
    // Padded at the top as well as the sides, since it opens the list.
    NeighborsCard(Modifier.padding(horizontal = 18.dp).padding(top = 18.dp), NeighborsColors.RoseSoft) {
        SectionTitle(title)
        Text(subtitle, color = NeighborsColors.Muted)
        // The progress is passed as a lambda, so the bar reads it when drawing.
        LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
    }
}

@Composable
fun RoleChoiceCard(title: String, subtitle: String, selected: Boolean, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // A selected card gets a 2 dp coral border and a coral icon; an unselected one a 1 dp mist
    // border and a muted icon.
    Column(
        modifier.border(BorderStroke(if (selected) 2.dp else 1.dp, if (selected) NeighborsColors.Coral else NeighborsColors.Mist), shape)
            .clickable(onClick = onClick).padding(12.dp),
        Arrangement.spacedBy(6.dp),
    ) {
        Icon(icon, null, tint = if (selected) NeighborsColors.Coral else NeighborsColors.Muted)
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = NeighborsColors.Muted)
    }
}

fun Icons.hire(): ImageVector = Icons.Rounded.HomeRepairService

fun Icons.earn(): ImageVector = Icons.Rounded.Payments

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RoleChips(role: UserRole, onRoleChange: (UserRole) -> Unit) {
    // The chip content is invoked inside the row's scope with the current composer.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { RoleChipsContent(role, onRoleChange)(this, currentComposer, 0) }
}

// The step cards of OnboardingStepItem, joined to the forms they stand in.

@Composable
internal fun ColumnScope.roleSelectionContent(role: MutableState<UserRole?>) = RoleSelectionCardContent(role)

/**
 * Each adapter passes its states to the card for that step, cast to the holder type the card
 * takes, and draws the card inside the caller's column.
 */
@Composable
internal fun ColumnScope.nameSetupContent(
    name: MutableState<String>, selectedLanguage: MutableState<List<String>>, workerHeadline: MutableState<String>,
    role: MutableState<UserRole?>, user: LocalUser, session: AppSession, profilePhotoPicker: c.i_2, selectedProfilePhotoUri: MutableState<String?>,
) = OnboardingBasicsCard(name as N.d0_2, selectedLanguage as N.d0_2, workerHeadline as N.d0_2, role as N.d0_2, user, session, profilePhotoPicker, selectedProfilePhotoUri as N.d0_2)
    .invoke(this, currentComposer, 0)

@Composable
internal fun ColumnScope.customerLocationContent(
    setupLocation: MutableState<String>, setupLatitude: MutableState<Double?>, setupLongitude: MutableState<Double?>,
    regions: MutableState<List<BackendRegion>>, regionId: MutableState<String>,
) = OnboardingLocationCard(setupLocation as N.d0_2, setupLatitude as N.d0_2, setupLongitude as N.d0_2, regions as N.d0_2, regionId as N.d0_2)
    .invoke(this, currentComposer, 0)

@Composable
internal fun ColumnScope.workerSkillsContent(
    workerYears: MutableState<String>, workerTools: MutableState<String>, serviceOptions: List<String>, workerCategories: MutableState<List<String>>,
) = with(SkillsCardContent(workerYears, workerTools, serviceOptions, workerCategories)) { this@workerSkillsContent.invoke() }

@Composable
internal fun ColumnScope.customerNeedsContent(serviceOptions: List<String>, customerNeeds: MutableState<List<String>>, safetyPrefs: MutableState<List<String>>) =
    with(CustomerNeedsCardContent(serviceOptions, customerNeeds, safetyPrefs)) { this@customerNeedsContent.invoke() }

/**
 * The worker's area card also receives the radius, which the customer's location card has no field
 * for.
 */
@Composable
internal fun ColumnScope.workerLocationContent(
    setupLocation: MutableState<String>, setupLatitude: MutableState<Double?>, setupLongitude: MutableState<Double?>,
    workerRadius: MutableState<String>, regions: MutableState<List<BackendRegion>>, regionId: MutableState<String>,
) = OnboardingLocationSection(setupLocation, setupLatitude, setupLongitude, workerRadius, regions, regionId)

@Composable
internal fun ColumnScope.availabilityContent(
    showAvailabilityPicker: MutableState<Boolean>, workerAvailability: MutableState<String>, workerRate: MutableState<String>, workerRateType: MutableState<String>,
) = OnboardingAvailabilitySection(showAvailabilityPicker, workerAvailability, workerRate, workerRateType)

/**
 * Despite its name, this gives the user's verification pills.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.workerGalleryPhotoSection(user: LocalUser) = OnboardingVerificationPills(user)

/**
 * Despite its name, this gives the radius chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.workerRadiusSlider(workerRadius: MutableState<String>) = with(RadiusChipsContent(workerRadius)) { this@workerRadiusSlider.invoke() }

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.regionChips(regions: MutableState<List<BackendRegion>>, regionId: MutableState<String>) =
    with(RegionChipsContent(regions, regionId)) { this@regionChips.invoke() }

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.ServiceCategoryChips(serviceOptions: List<String>, workerCategories: MutableState<List<String>>) =
    ServiceChipRow(serviceOptions, workerCategories as N.d0_2).invoke(this, currentComposer, 0)

// The screen's state holders as the compiled cards read and write them.

internal fun OnboardingScreen_getRoleState(state: N.d0_2) = state.value as UserRole?
internal fun OnboardingScreen_getSelectedProfilePhotoUriState(state: N.d0_2) = state.value as String?
internal fun OnboardingScreen_getNameState(state: N.d0_2) = state.value as String
/**
 * The accessors read and write a holder's value, cast to the type that the matching
 * OnboardingScreen state keeps.
 */
internal fun OnboardingScreen_setNameState(state: N.d0_2, value: String) { state.value = value }
/**
 * Only the first language is read, and setting one replaces the whole list: ["English", "Urdu"]
 * reads as "English", and setting "Hindi" leaves ["Hindi"].
 */
internal fun OnboardingScreen_getSelectedLanguageState(state: N.d0_2) = (state.value as List<String>).firstOrNull().orEmpty()
internal fun OnboardingScreen_setSelectedLanguageState(state: N.d0_2, value: String) { state.value = listOf(value) }
internal fun OnboardingScreen_getWorkerHeadlineState(state: N.d0_2) = state.value as String
internal fun OnboardingScreen_setWorkerHeadlineState(state: N.d0_2, value: String) { state.value = value }
internal fun OnboardingScreen_getSetupLocationState(state: N.d0_2) = state.value as String
internal fun OnboardingScreen_setSetupLocationState(state: N.d0_2, value: String) { state.value = value }
internal fun OnboardingScreen_setSetupLatitudeState(state: N.d0_2, value: Double?) { state.value = value }
internal fun OnboardingScreen_setSetupLongitudeState(state: N.d0_2, value: Double?) { state.value = value }
internal fun OnboardingScreen_getRegionsState(state: N.d0_2) = state.value as List<BackendRegion>
internal fun OnboardingScreen_getRegionIdState(state: N.d0_2) = state.value as String
internal fun OnboardingScreen_setRegionIdState(state: N.d0_2, value: String) { state.value = value }
internal fun OnboardingScreen_getWorkerCategoriesState(state: N.d0_2) = state.value as List<String>
internal fun OnboardingScreen_setWorkerCategoriesState(state: N.d0_2, value: List<String>) { state.value = value }

internal object ComposerHelpers {
    /**
     * Forwards the hash, composer, key and setter to AppUtils.applyTwoSteps.
     */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: y0.h_2) = AppUtils.applyTwoSteps(hash, composer, key, setter)
}

/** A place field: typed by hand, or filled from the device's GPS fix named by reverse geocoding. */
@Composable
fun GpsLocationField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    supportingText: String,
    modifier: Modifier = Modifier,
    onLocationResolved: (String, Double, Double) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null shows the caller's supporting text; a failed lookup replaces it with the fallback
    // message.
    val status = remember { mutableStateOf<String?>(null) }
    Column(modifier.fillMaxWidth(), Arrangement.spacedBy(6.dp)) {
        OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, supportingText = { Text(status.value ?: supportingText) })
        OutlinedButton({
            scope.launch {
                // The lookup runs on the IO dispatcher, and any exception counts as no location.
                val found = withContext(Dispatchers.IO) { runCatching { gpsLocation(context) }.getOrNull() }
                status.value = if (found == null) "Location unavailable. Type your area instead." else null
                // The field's own text is not set here; onLocationResolved receives the label and
                // coordinates and decides.
                if (found != null) onLocationResolved(found.first, found.second, found.third)
            }
        }) {
            Icon(Icons.Rounded.MyLocation, null)
            Text("Use GPS")
        }
    }
}

/**
 * A null modifier becomes the default Modifier before the field is drawn.
 */
@JvmName("GpsLocationFieldCompiled")
fun GpsLocationField(
    value: String, onValueChange: (String) -> Any?, label: String, help: String, modifier: Modifier?, flags: Int,
    onLocationResolved: (String, Double, Double) -> Any?, composer: Composer?, changed: Int, default: Int,
) = runOn(composer, changed) { GpsLocationField(value, { onValueChange(it) }, label, help, modifier ?: Modifier) { l, lat, lng -> onLocationResolved(l, lat, lng) } }

/** The last known fix and a readable name for it (area, city), or null when there is no fix. */
internal fun gpsLocation(context: Context): Triple<String, Double, Double>? {
    // The lookup uses the last known fix; no new fix is requested.
    val manager = context.getSystemService(LocationManager::class.java)!!
    // Takes the first enabled provider that has a cached fix; if none has one, the result is null.
    val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return null
    // A failed or empty reverse geocode gives a null address, which leaves the label blank.
    val address = runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }.getOrNull()
    // The area (or the street when there is no area), then the city, with duplicates removed:
    // "Marina" and "Dubai" give "Marina, Dubai", and "Dubai" twice gives "Dubai".
    val label = listOfNotNull(address?.subLocality ?: address?.thoroughfare, address?.locality).distinct().joinToString(", ")
    // With a blank label, the coordinates at four decimals stand in: 12.34567 and 45.6 give
    // "12.3457, 45.6000".
    return Triple(label.ifBlank { "%.4f, %.4f".format(location.latitude, location.longitude) }, location.latitude, location.longitude)
}

/**
 * One-language mode replaces the choice. Multi mode toggles the language but never empties the
 * list: removing the last one keeps it, so ["English"] stays ["English"], and adding "Hindi"
 * appends it.
 */
fun updatedLanguageSelection(selected: List<String>, language: String, allowMultiple: Boolean): List<String> = when {
    !allowMultiple -> listOf(language)
    language in selected -> (selected - language).ifEmpty { selected }
    else -> selected + language
}

/** The chosen languages as chips, and a menu to pick from [languageOptions]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LanguageDropdownSelector(
    selectedLanguages: List<String>,
    onSelectedLanguagesChange: (List<String>) -> Unit,
    allowMultiple: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The open state of the menu lives here, so each selector opens its own menu.
    val expanded = remember { mutableStateOf(false) }
    FlowRow(modifier, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
        LanguageFlowRowChips(selectedLanguages, allowMultiple, onSelectedLanguagesChange, expanded)(this)
        Column {
            // The button reads "Language" until something is chosen.
            OutlinedButton({ expanded.value = true }) { Text(if (selectedLanguages.isEmpty()) "Language" else "Change language") }
            DropdownMenu(expanded.value, { expanded.value = false }) {
                LanguageDropdownMenuItems(languageOptions, onSelectedLanguagesChange, selectedLanguages, allowMultiple, expanded)(this)
            }
        }
    }
}

/**
 * The untyped list is cast to strings and a null modifier becomes Modifier.
 */
@JvmName("LanguageDropdownSelectorCompiled")
fun LanguageDropdownSelector(
    selectedLanguages: List<*>, onSelectedLanguagesChange: (List<String>) -> Any?, allowMultiple: Boolean, modifier: Modifier?,
    composer: Composer?, changed: Int, default: Int,
) = runOn(composer, changed) {
    LanguageDropdownSelector(selectedLanguages as List<String>, { onSelectedLanguagesChange(it) }, allowMultiple, modifier ?: Modifier)
}

/** Picks weekdays and a time window; confirming gives text such as "Mon, Tue 09:00-18:00". */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WeeklyAvailabilityPickerDialog(showPicker: Boolean, value: String, onDismiss: () -> Unit, onValueChange: (String) -> Unit) {
    // Returning early drops the remembered state below while the dialog is hidden, so each opening
    // starts fresh.
    if (!showPicker) return
    // The days come from the current text: "Mon, Tue 09:00-18:00" selects Mon and Tue. The times
    // below do not come from it and reset to 09:00 and 18:00 on each opening.
    val days = remember { mutableStateOf(weekDays.filter { value.contains(it) }) }
    val start = remember { mutableStateOf("09:00") }
    val end = remember { mutableStateOf("18:00") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val text = weeklyAvailability(days.value, start.value, end.value)
            TextButton({ text?.let(onValueChange) }, enabled = text != null) { Text("Save") }
        },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        title = { Text("Weekly availability") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The shortcuts replace the selection: Weekdays is Mon to Fri, Weekend is Sat
                    // and Sun.
                    TextButton({ days.value = weekDays.take(5) }) { Text("Weekdays") }
                    TextButton({ days.value = weekDays.drop(5) }) { Text("Weekend") }
                    TextButton({ days.value = weekDays }) { Text("Every day") }
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    weekDays.forEach { day ->
                        FilterChip(day in days.value, StringActionFunction(day, days, 10) as () -> Unit, { Text(day) })
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both selectors offer the same slot list.
                    TimeSlotSelector("From", start)
                    TimeSlotSelector("To", end)
                }
            }
        },
    )
}

@Composable
private fun TimeSlotSelector(label: String, slot: MutableState<String>) {
    // Each selector keeps its own open state, so From and To open separately.
    val expanded = remember { mutableStateOf(false) }
    Column {
        OutlinedButton({ expanded.value = true }) { Text("$label ${slot.value}") }
        // Picking a slot sets the bound state; the content also receives the open state.
        DropdownMenu(expanded.value, { expanded.value = false }, content = TimeSlotOptionsContent({ slot.value = it }, expanded) as @Composable ColumnScope.() -> Unit)
    }
}

/**
 * The setter the time-slot menu content calls to open or close its menu.
 */
internal fun timeSlotDropdownSetExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

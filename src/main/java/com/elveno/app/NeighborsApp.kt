/*
 * Restores the stored session and routes the app between its start states, then hosts the
 * signed-in shell. NeighborsApp lets NeighborsAppStartup fill the store, session, start state and
 * checked flag, and shows a spinner until the check is done and the store exists. It then picks
 * one screen by start state: sign-in, onboarding, legal consent, the shell or the guest
 * marketplace; onboarding hands over to Legal and consent hands over to Main. MainShell remembers
 * the signed-in state once, builds one backend whose token callbacks write back into the shared
 * session, and routes its Scaffold body by screen and role. Back navigation and tab switches work
 * through tabScreens.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.EmojiPeople
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.NeighborsTheme
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The content MainActivity sets: the app in its theme. */
@Composable
fun MainActivityLambda666277937() {
    // The theme's content is a shared lambda object; the cast only gives it the plain composable
    // function type that NeighborsTheme takes.
    @Suppress("UNCHECKED_CAST")
    NeighborsTheme(`ComposableSingletons$MainActivityKt`.`lambda$2033806076` as @Composable () -> Unit)
}

/**
 * The root: restores the stored session (offline first from the cached user, then checked with the
 * backend) and shows the start state it leads to.
 */
@Composable
fun NeighborsApp() {
    // The application context, not the activity, goes to the startup and sign-out helpers, so the
    // context they hold outlives a recreated activity.
    val appContext = LocalContext.current.applicationContext
    // Work launched here is tied to NeighborsApp's place in the composition and is cancelled when
    // it leaves.
    val scope = rememberCoroutineScope()
    // Null until the startup opens the store; the spinner branch below covers that time, so no
    // screen receives a missing store.
    val sessionStore = remember { mutableStateOf<SecureSessionStore?>(null) }
    val session = remember { mutableStateOf<AppSession?>(null) }
    // Guest is the starting value; the startup may replace it once it has checked the stored
    // session.
    val startState = remember { mutableStateOf(StartState.Guest) }
    // False keeps the spinner up, so no start state is acted on before the startup has decided it.
    val sessionChecked = remember { mutableStateOf(false) }
    // The account the consent screen found the policies accepted for: Legal set again by the startup's online check,
    // or a new token of that account (a refresh, a passkey enrolment), keeps the main frame.
    val consentedAccount = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the startup runs once for each entry of NeighborsApp into the composition
    // and not on recomposition; it receives the four states and changes the screen only by writing
    // to them.
    LaunchedEffect(Unit) {
        NeighborsAppStartup(appContext, sessionStore, session, startState, sessionChecked).run()
    }
    // Both are read once per recomposition, so every branch of the when below tests the same store
    // and session.
    val store = sessionStore.value
    val current = session.value
    // Built again on each recomposition from the current store; the cast fixes it as a no-argument
    // action for the consent screen and the shell.
    val signOut = ChatScreenLauncher(scope, appContext, store, session, startState) as () -> Unit
    // Branch order matters: the first true branch wins, so the spinner guards all the others, and
    // a Legal state whose account has already consented fails the consent test and falls through
    // to the shell branch.
    when {
        !sessionChecked.value || store == null ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        // The two sign-in callbacks share one handler type and differ in the value passed last, 1
        // or 0; one receives a BackendSession, the other an AppSession.
        startState.value == StartState.Auth -> @Suppress("UNCHECKED_CAST") ProductionAuthScreen(
            onAuthenticated = AuthSessionCallback(scope, store, session, startState, 1) as (BackendSession) -> Unit,
            onSignedIn = AuthSessionCallback(scope, store, session, startState, 0) as (AppSession) -> Unit,
            onBrowse = { startState.value = StartState.Guest },
        )
        // Onboarding needs a session; with none, this branch is skipped. Its result is the user as
        // cache JSON: if localUserFromCacheJson gives null, the current user is kept, and
        // needsOnboarding becomes false either way.
        startState.value == StartState.Onboarding && current != null ->
            OnboardingScreen(current, store) { userJson ->
                session.value = current.copy(user = localUserFromCacheJson(userJson) ?: current.user, needsOnboarding = false)
                // Legal comes straight after onboarding, so the policies are shown before the
                // shell opens.
                startState.value = StartState.Legal
            }
        // "Sign out" here is "use another account": the session ends and sign-in opens.
        startState.value == StartState.Legal && current != null && current.user.setupKey() != consentedAccount.value ->
            LegalConsentScreen(current.accessToken, current.refreshToken, onComplete = { consentedAccount.value = current.user.setupKey(); startState.value = StartState.Main }, onSignOut = { signOut(); startState.value = StartState.Auth })
        (startState.value == StartState.Main || startState.value == StartState.Legal) && current != null -> MainShell(session, store, signOut)
        // Guests browse without a session; sign-in moves the state to Auth, and the auth screen's
        // browse action comes back here.
        startState.value == StartState.Guest -> GuestMarketplaceScreen(onSignIn = { startState.value = StartState.Auth })
    }
}

/** NeighborsApp as its compiled-form caller (`lambda-2033806076`) calls it. */
@JvmName("NeighborsAppCompiled")
fun NeighborsApp(composer: Composer?, changed: Int) = runOn(composer, changed) { NeighborsApp() }

/** The welcome banner at the top of the home list. */
@Composable
fun StartupMascotBanner(modifier: Modifier = Modifier) {
    // A rose-tinted card with a 40 dp icon beside the title and tagline, 12 dp apart.
    NeighborsCard(modifier, NeighborsColors.RoseSoft) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.EmojiPeople, null, Modifier.size(40.dp), tint = NeighborsColors.Rose)
            Column {
                SectionTitle("Welcome to Neighbors")
                Text("Trusted local help from people nearby.", color = NeighborsColors.Muted)
            }
        }
    }
}

/** StartupMascotBanner's restart lambda, as ScreenDispatcher kind 0 calls it. */
fun startupMascotBanner(modifier: Modifier?, changed: Int, default: Int, composer: Composer?, force: Int): Any =
    runOn(composer, changed) { StartupMascotBanner(modifier ?: Modifier) }

/** The home card that lists the safety measures of home visits. */
@Composable
fun SafetyModeCard() {
    // The card's body is the shared lambda `lambda-1503074226`, given as the card's content.
    NeighborsCard(Modifier.padding(horizontal = 18.dp), content = `lambda-1503074226`)
}

/**
 * Lets a caller that passes its own Composer and change flags run SafetyModeCard through runOn.
 */
@JvmName("SafetyModeCardCompiled")
fun SafetyModeCard(composer: Composer?, changed: Int) = runOn(composer, changed) { SafetyModeCard() }

/** What a conversation shows before its first message. */
@Composable
fun ChatEmptyState() {
    // Padded 18 dp at the sides, like the safety card, so it lines up with the other home cards.
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("No messages yet")
        Text("Messages about this job appear here.", color = NeighborsColors.Muted)
    }
}

/** The bottom-bar tabs; each holds the screens of tabScreens(tab). */
enum class Tab(val label: String, val icon: ImageVector) {
    /**
     * The label and icon are what the bottom bar shows for each tab; the declaration order does
     * not decide which tabs appear, tabsForRole does.
     */
    Home("Home", Icons.Rounded.Home),
    Jobs("Jobs", Icons.Rounded.Work),
    Inbox("Inbox", Icons.Rounded.Forum),
    Me("Me", Icons.Rounded.Person),
    Admin("Admin", Icons.Rounded.AdminPanelSettings),
}

/**
 * Admins get Admin, Inbox and Me, with no Home or Jobs; every other role gets the four general
 * tabs. MainShell opens on the first entry, so a worker or customer starts on Home and an admin on
 * Admin.
 */
fun tabsForRole(role: UserRole): List<Tab> = when (role) {
    UserRole.Admin -> listOf(Tab.Admin, Tab.Inbox, Tab.Me)
    else -> listOf(Tab.Home, Tab.Jobs, Tab.Inbox, Tab.Me)
}

/** The screens that count as inside [tab]; the first is where the tab opens. */
fun tabScreens(tab: Tab): List<Screen> = when (tab) {
    // The back handler in MainShell sends the user to the first screen of the selected tab, so
    // Home, JobSearch, Inbox, Me and AdminDashboard are the tab roots. Screens opened without
    // changing the tab, such as Chat from a job, go back to the root of whichever tab is selected.
    Tab.Home -> listOf(Screen.Home, Screen.WorkerMarketplace, Screen.WorkerPublicProfile, Screen.PostJob, Screen.EditJob, Screen.Location, Screen.Discover, Screen.DiscoverDetail)
    Tab.Jobs -> listOf(Screen.JobSearch, Screen.JobDetail, Screen.Reservation, Screen.Activity)
    Tab.Inbox -> listOf(Screen.Inbox, Screen.Chat)
    Tab.Me -> listOf(Screen.Me, Screen.ProfileDetail)
    Tab.Admin -> listOf(Screen.AdminDashboard)
}

/** Opens [tab] at its first screen. */
internal fun navigateToTab(
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    context: Context,
    scope: CoroutineScope,
    user: MutableState<LocalUser>,
    remoteRecommendations: MutableState<List<LocalJob>>,
    preciseLatitude: MutableState<Double>,
    preciseLongitude: MutableState<Double>,
    backend: NeighborsBackend,
    workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    snackbarMessage: MutableState<String?>,
    notificationEvents: SnapshotStateList<BackendNotificationEvent>,
    adminJobs: SnapshotStateList<BackendAdminJob>,
    adminDisputes: SnapshotStateList<BackendAdminDispute>,
    adminAuditEvents: SnapshotStateList<BackendAdminAudit>,
    adminUsers: SnapshotStateList<BackendAdminUser>,
    verifications: SnapshotStateList<VerificationRequest>,
    adminSummary: MutableState<BackendAdminDashboard?>,
    tab: Tab,
) {
    // The tab changes first and the screen is reset to its root, so a screen left open in the
    // previous tab does not carry over.
    selectedTab.value = tab
    screen.value = tabScreens(tab).first()
    // The cast only widens the user state to the nullable type that refreshAdminDataAfterLoad
    // takes; the admin lists and summary reload on each switch to the Admin tab.
    @Suppress("UNCHECKED_CAST")
    if (tab == Tab.Admin) refreshAdminDataAfterLoad(scope, user as MutableState<LocalUser?>, backend, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage)
}

/**
 * The signed-in frame: the session's backend (refreshing the access token on a 401 and ending the
 * session when the refresh is refused), the shell's state, the role's tabs and back navigation.
 */
@Composable
fun MainShell(session: MutableState<AppSession?>, sessionStore: SecureSessionStore, onSignOut: () -> Unit) {
    // The activity context, used by the push registration, photo change, passkey enrolment and
    // worker-profile save below.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // When the session has ended, for example after sign-out, the shell draws nothing and
    // NeighborsApp moves to another branch.
    val signedIn = session.value ?: return
    // A copy of the session's user that the shell edits locally; the effect keyed on signedIn.user
    // below writes the live user back into it.
    val user = remember { mutableStateOf(signedIn.user) }
    // Filled by the session refresh and the photo change; handed to the admin dashboard and the
    // passkey enrolment.
    val regions = remember { mutableStateOf(emptyList<BackendRegion>()) }
    // Made once per shell. The token providers read session.value on each call, so requests use
    // the newest tokens. A refresh writes the new pair into the session at once and then stores it
    // through refreshSession in a coroutine; an expired session runs onSignOut in the shell's
    // scope.
    val backend = remember {
        NeighborsBackend(
            BackendUrl.value,
            tokenProvider = { session.value?.accessToken },
            refreshTokenProvider = { session.value?.refreshToken },
            onSessionRefreshed = { refreshed ->
                session.value = session.value?.copy(accessToken = refreshed.accessToken, refreshToken = refreshed.refreshToken)
                scope.launch { refreshSession(refreshed, sessionStore, regions, user, session) }
            },
            onSessionExpired = { scope.launch { onSignOut() } },
        )
    }
    // Remembered without a key, so the starting tab follows the role at first composition only:
    // Home for workers and customers, Admin for admins.
    val selectedTab = remember { mutableStateOf(tabsForRole(user.value.role).first()) }
    // The screen starts at the root of the starting tab, which keeps the back handler below
    // disabled at first.
    val screen = remember { mutableStateOf(tabScreens(selectedTab.value).first()) }
    val remoteRecommendations = remember { mutableStateOf(emptyList<LocalJob>()) }
    val workerProfiles = remember { mutableStateListOf<LocalWorkerProfile>() }
    val notificationEvents = remember { mutableStateListOf<BackendNotificationEvent>() }
    val snackbarMessage = remember { mutableStateOf<String?>(null) }
    // 0.0 in either coordinate means no precise fix yet; the worker recommendation request below
    // sends null in its place.
    val preciseLatitude = remember { mutableStateOf(0.0) }
    val preciseLongitude = remember { mutableStateOf(0.0) }
    val adminJobs = remember { mutableStateListOf<BackendAdminJob>() }
    val adminDisputes = remember { mutableStateListOf<BackendAdminDispute>() }
    val adminAuditEvents = remember { mutableStateListOf<BackendAdminAudit>() }
    val adminUsers = remember { mutableStateListOf<BackendAdminUser>() }
    val verifications = remember { mutableStateListOf<VerificationRequest>() }
    val adminSummary = remember { mutableStateOf<BackendAdminDashboard?>(null) }
    val auditLog = remember { mutableStateListOf<AuditEvent>() }
    // Starts at 1 and is shared with the helpers that append to auditLog.
    val nextAuditId = remember { mutableIntStateOf(1) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts with the curated posts; DiscoverRoute receives this state.
    val discoverPosts = remember { mutableStateOf(curatedDiscoverPosts) }
    val selectedDiscoverPost = remember { mutableStateOf<Int?>(null) }
    val communityOpen = remember { mutableStateOf(false) }
    val pilotJoined = remember { mutableStateOf(false) }
    val jobs = remember { mutableStateListOf<LocalJob>() }
    val bids = remember { mutableStateListOf<LocalBid>() }
    val messages = remember { mutableStateListOf<ChatMessage>() }
    // 0 stands for no job; selectedJob is looked up again on each recomposition, so a job missing
    // from jobs gives null and the job screens below draw nothing.
    val selectedJobId = remember { mutableIntStateOf(0) }
    val selectedJob = jobs.firstOrNull { it.id == selectedJobId.intValue }
    val evidence = remember { mutableStateListOf<LocalJobEvidence>() }
    val reviews = remember { mutableStateListOf<LocalReview>() }
    // The action receives the job's local id; openJob adapts it to take the LocalJob itself.
    val openJobAction = MainShellOpenJobAction(selectedJobId, jobs, scope, backend, bids, user, snackbarMessage, evidence, reviews, selectedTab, screen)
    val openJob: (LocalJob) -> Unit = { openJobAction(it.id) }
    // Chat opens without a tab change, so back from Chat returns to the root of the tab that was
    // selected.
    val openChat: (LocalJob) -> Unit = { selectedJobId.intValue = it.id; screen.value = Screen.Chat }
    val openChatId: (Int) -> Unit = { selectedJobId.intValue = it; screen.value = Screen.Chat }
    SharedJobsEffects(backend, user, jobs, notificationEvents, snackbarMessage)
    // A customer's region's workers, loaded by the shell so that leaving a screen does not cancel the load.
    LaunchedEffect(user.value.regionId) { if (user.value.role == UserRole.Customer) refreshWorkerProfiles(user, backend, workerProfiles, snackbarMessage) }
    val workerRecommendations = remember { mutableStateOf(emptyList<LocalRecommendation>()) }
    // Keyed on the role, so switching into the worker role reloads jobs and then asks for 5
    // recommendations. A failed recommendation request leaves the previous list in place.
    LaunchedEffect(user.value.role) {
        if (user.value.role == UserRole.Worker) {
            refreshJobs(backend, user, jobs, bids, snackbarMessage)
            // A fix of exactly 0.0 is treated as unknown and sent as null.
            val latitude = preciseLatitude.value.takeIf { it != 0.0 }
            val longitude = preciseLongitude.value.takeIf { it != 0.0 }
            runCatching { backend.workerJobRecommendations(latitude, longitude, limit = 5) }
                .onSuccess { response -> workerRecommendations.value = response.items.map { it.toLocalRecommendation() } }
        }
    }
    val selectedWorkerId = remember { mutableStateOf<String?>(null) }
    val selectedWorkerReviews = remember { mutableStateOf(emptyList<LocalReview>()) }
    // 0 means no job is being edited; the job detail screen sets it before opening EditJob.
    val editingJobId = remember { mutableIntStateOf(0) }
    val showPhoneVerification = remember { mutableStateOf(false) }
    val jobPostInProgress = remember { mutableStateOf(false) }
    val activeServiceRequestWorkerId = remember { mutableStateOf<String?>(null) }
    // "All" is the starting filter of the customer job search.
    val searchCategory = remember { mutableStateOf("All") }
    // The startup checks the session with /me and publishes the live user; the shell follows it.
    LaunchedEffect(signedIn.user) { user.value = signedIn.user.withActiveMode(user.value.role) }
    // Keyed on the backend, which is remembered once, so this collects for the life of the shell.
    // The token flow gives the saved token first and then each new one, and each non-null token is
    // registered; failures are dropped.
    LaunchedEffect(backend) {
        NeighborsPushRegistration.token(context).collect { token ->
            if (token != null) runCatching { backend.registerPushToken(token, "ANDROID", "FCM") }
        }
    }
    LaunchedEffect(Unit) {
        // New events go to index 0, so the list is newest first.
        NeighborsNotifications.events.collect { event -> notificationEvents.add(0, event) }
    }
    // Keyed on the message: the snackbar is shown and awaited, then the message is cleared, and
    // the relaunch with null shows nothing. A new message set while one is showing restarts the
    // effect, which cancels the showing snackbar.
    LaunchedEffect(snackbarMessage.value) {
        snackbarMessage.value?.let { snackbarHostState.showSnackbar(it) }
        snackbarMessage.value = null
    }
    // Active only away from the tab's root; at the root, back is left to the activity. Example: on
    // JobDetail in the Jobs tab, back goes to JobSearch.
    BackHandler(enabled = screen.value != tabScreens(selectedTab.value).first()) {
        screen.value = tabScreens(selectedTab.value).first()
    }
    // Added after the handler above, so while the community is open it takes the back press first;
    // it is the same handler the community's own back action uses.
    BackHandler(communityOpen.value, BooleanArgSupplier(false, communityOpen, 0) as () -> Unit)
    // One save action shared by the coverage screen and the profile editor below.
    val saveWorkerProfile = SaveWorkerProfileRef(scope, backend, context, workerProfiles, auditLog, user, snackbarMessage, nextAuditId, showPhoneVerification)
    // The service area and language the device keeps for the account.
    val saveUserSetup: (String, String) -> Unit = { location, language ->
        user.value = user.value.copy(setupLocation = location, language = language)
        scope.launch { saveSessionAction(sessionStore, user.value, language, location) }
        snackbarMessage.value = "Service area saved"
    }
    // Used by both the Me screen and the profile detail screen.
    val changePhoto: (String) -> Unit = { changeProfilePhoto(scope, backend, context, sessionStore, regions, user, session, snackbarMessage, auditLog, nextAuditId, it) }
    val passkeys = remember { mutableStateOf<List<BackendPasskey>?>(null) }
    val passkeyEnrollmentInProgress = remember { mutableStateOf(false) }
    // The flag goes up before the coroutine starts, so the Me screen sees enrolment in progress at
    // once; the tokens are read at the moment of the tap.
    val enrollPasskey: () -> Unit = {
        passkeyEnrollmentInProgress.value = true
        val tokens = SessionTokenState(session.value?.accessToken.orEmpty(), session.value?.refreshToken.orEmpty())
        scope.launch { PasskeyEnrollAction(backend, CredentialAuthClient(context), tokens, regions, user, session, sessionStore, snackbarMessage, passkeys, passkeyEnrollmentInProgress)(this) }
    }
    // Given to the Me screen directly and, through a role-name lambda, to the customer screens.
    val switchRole = MainShellSwitchExperienceAction(scope, user, session, selectedTab, screen, remoteRecommendations, sessionStore, backend, jobs, bids, snackbarMessage, workerProfiles, context, preciseLatitude, preciseLongitude)
    // Rebuilt on each recomposition. A role name from the customer screens goes through
    // toUserRoleOrNull, and a name matching no role is ignored; the service-request action is cast
    // to its eight-argument function type.
    @Suppress("UNCHECKED_CAST")
    val customerState = CustomerShellState(
        backend, sessionStore, user, regions, selectedTab, screen, jobs, bids, workerProfiles, selectedWorkerId, selectedWorkerReviews,
        MainShellOpenWorkerProfileAction(selectedWorkerId, scope, selectedWorkerReviews, backend, snackbarMessage, selectedTab, screen), selectedJobId,
        editingJobId, auditLog, nextAuditId, snackbarMessage, showPhoneVerification, jobPostInProgress, openJobAction, activeServiceRequestWorkerId,
        MainShellRequestWorkerServiceRef13(
            scope, activeServiceRequestWorkerId, backend, jobs, auditLog, user, selectedJobId, selectedTab, screen, bids, snackbarMessage,
            messages, evidence, nextAuditId, showPhoneVerification,
        ) as (LocalWorkerProfile, String, String, String, Double?, Double?, String, String) -> Unit,
        session.value?.accessToken.orEmpty(), { role -> role.toUserRoleOrNull()?.let(switchRole) }, { communityOpen.value = true },
        scope, searchCategory,
    )
    // The bottom bar receives the tab and screen states and the admin lists, the same inputs
    // navigateToTab takes.
    Scaffold(
        bottomBar = {
            MainShellContent(
                user, selectedTab, screen, context, preciseLatitude, preciseLongitude, scope, backend, remoteRecommendations,
                workerProfiles, snackbarMessage, notificationEvents, adminJobs, adminDisputes, adminAuditEvents, adminUsers,
                verifications, adminSummary,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Each screen issue joins its screen here. The community opens over the current screen
            // (Screen has no Community value) from the home panel's community link.
            if (communityOpen.value) {
                // While open, the community replaces the whole body and the screen below it is not
                // drawn.
                CommunityShell(backend, user.value, signedIn.accessToken, onBack = BooleanArgSupplier(false, communityOpen, 0) as () -> Unit)
            } else when (screen.value) {
                // A worker's home has the community link before the discover link; customers see
                // only the discover link.
                Screen.Home -> Column {
                    Row {
                        if (user.value.role == UserRole.Worker) CommunityLink { communityOpen.value = true }
                        DiscoverLink { screen.value = Screen.Discover }
                    }
                    @Suppress("UNCHECKED_CAST")
                    if (!pilotJoined.value) PilotInviteRow(PasskeyHandler(scope, backend, pilotJoined, snackbarMessage, 1) as (String) -> Unit)
                    if (user.value.role == UserRole.Worker) {
                        // The last lambda sends the worker to the Jobs tab and its search screen.
                        WorkerHomeContent(user.value, jobs, bids, workerRecommendations.value, openJob) { selectedTab.value = Tab.Jobs; screen.value = Screen.JobSearch }
                    } else {
                        // Customers get the shared customer screen for Home.
                        CustomerScreen(customerState)
                    }
                }
                // Customers see the customer screen here too; for other roles the post-job action
                // moves to the Home tab, where PostJob is listed.
                Screen.JobSearch -> if (user.value.role == UserRole.Customer) CustomerScreen(customerState) else {
                    JobSearchScreen(user.value, jobs, bids, openJobAction, openChatId) { selectedTab.value = Tab.Home; screen.value = Screen.PostJob }
                }
                // Customers get the customer screen for all four screens; a worker gets a screen
                // only on Location, and every other case draws nothing.
                Screen.WorkerMarketplace, Screen.PostJob, Screen.EditJob, Screen.Location ->
                    if (user.value.role == UserRole.Customer) CustomerScreen(customerState)
                    else if (user.value.role == UserRole.Worker && screen.value == Screen.Location) {
                        // Keyed on Unit, so the profiles reload each time the coverage screen
                        // enters the composition.
                        LaunchedEffect(Unit) { refreshWorkerProfiles(user, backend, workerProfiles, snackbarMessage) }
                        // A resolved place is kept only when both coordinates are present; the
                        // recommendation effect reads them the next time it runs.
                        WorkerCoverageScreen(
                            user.value, workerProfiles.firstOrNull { it.userId == user.value.backendId },
                            { _, latitude, longitude -> if (latitude != null && longitude != null) { preciseLatitude.value = latitude; preciseLongitude.value = longitude } },
                            saveWorkerProfile::invoke, saveUserSetup,
                        )
                    }
                // A worker edits their own profile here; the saved profile replaces the loaded one.
                Screen.WorkerPublicProfile -> if (user.value.role == UserRole.Customer) CustomerScreen(customerState) else if (user.value.role == UserRole.Worker) {
                    // Reloads each time the editor enters, so the editor gets the server's copy of
                    // the profile.
                    LaunchedEffect(Unit) { refreshWorkerProfiles(user, backend, workerProfiles, snackbarMessage) }
                    // The editor draws only once the worker's own profile is in the list; before
                    // the load finishes the screen stays blank. Finishing returns to the tab's
                    // root.
                    workerProfiles.firstOrNull { it.userId == user.value.backendId }?.let { profile ->
                        WorkerProfileEditorScreen(
                            profile, user.value, backend, session.value?.accessToken,
                            saveWorkerProfile::invoke,
                        ) { screen.value = tabScreens(selectedTab.value).first() }
                    }
                }
                Screen.Discover -> DiscoverRoute(backend, user.value.regionId, discoverPosts, selectedDiscoverPost, screen)
                Screen.DiscoverDetail -> DiscoverDetailRoute(discoverPosts.value, selectedDiscoverPost.value, screen)
                // Edit sets the job first and moves to the Home tab, where EditJob is listed, so
                // back from the editor returns to Home.
                Screen.JobDetail -> if (selectedJob != null) JobDetailScreen(selectedJob, user.value, backend, jobs, bids, evidence, reviews, user, snackbarMessage, { openChat(selectedJob) }, { screen.value = Screen.Reservation }, showPhoneVerification, session.value?.accessToken.orEmpty(),
                ) { editingJobId.intValue = selectedJob.id; selectedTab.value = Tab.Home; screen.value = Screen.EditJob }
                // Back from the chat reopens the job through openJob.
                Screen.Chat -> if (selectedJob != null) ChatScreen(selectedJob, backend, jobs, messages, user, snackbarMessage, session.value?.accessToken) { openJob(selectedJob) }
                // Receives both openChat and openJob so the reservation can move on to either
                // screen.
                Screen.Reservation -> if (selectedJob != null) reservationScreen(selectedJob, user, backend, jobs, bids, snackbarMessage, selectedTab, screen, openChat, openJob)
                Screen.Inbox -> InboxListScreen(jobs, notificationEvents, user.value, bids, workerProfiles, messages, session.value?.accessToken, openJob, openChat)
                // The last three actions jump to job search, job posting and the worker
                // marketplace, each setting its tab first.
                Screen.Activity -> ActivityCenterContent(
                    user.value, jobs, bids, notificationEvents, backend, openJobAction, openChatId, { selectedTab.value = Tab.Jobs; screen.value = Screen.JobSearch },
                    { selectedTab.value = Tab.Home; screen.value = Screen.PostJob }, { selectedTab.value = Tab.Home; screen.value = Screen.WorkerMarketplace },
                )
                Screen.Me -> {
                    // Keyed on the role, so becoming a worker loads the profiles the Me screen
                    // reads for the worker's own profile.
                    LaunchedEffect(user.value.role) { if (user.value.role == UserRole.Worker) refreshWorkerProfiles(user, backend, workerProfiles, snackbarMessage) }
                    ProfileScreen(
                    user.value, jobs, bids, notificationEvents, backend,
                    switchRole,
                    { screen.value = Screen.ProfileDetail }, { screen.value = Screen.Activity }, openJob,
                    onSignOut,
                    session.value?.accessToken, { showPhoneVerification.value = true },
                    changePhoto,
                    { screen.value = Screen.WorkerPublicProfile }, { screen.value = Screen.Location },
                    workerProfiles.firstOrNull { it.userId == user.value.backendId }, saveUserSetup,
                    passkeys, passkeyEnrollmentInProgress.value, enrollPasskey,
                    @Suppress("UNCHECKED_CAST") (PasskeyHandler(scope, backend, passkeys, snackbarMessage, 0) as (BackendPasskey) -> Unit), snackbarMessage,
                    )
                }
                // Receives the session and store as states, so changes made there reach the whole
                // shell.
                Screen.ProfileDetail -> ProfileDetailScreen(user, backend, session, sessionStore, snackbarMessage, onSignOut, changePhoto)
                // Shares the shell's admin lists and summary with navigateToTab, which reloads
                // them when the Admin tab opens.
                Screen.AdminDashboard -> AdminDashboardScreen(
                    user, scope, backend, regions, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary,
                    auditLog, nextAuditId, snackbarMessage,
                )
                else -> Unit
            }
        }
    }
    // Placed outside the Scaffold, so the verification shows over any screen whenever
    // showPhoneVerification is set.
    ShellPhoneVerification(showPhoneVerification, backend, user, sessionStore, snackbarMessage)
}

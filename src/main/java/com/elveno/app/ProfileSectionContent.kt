/*
 * Renders the body of one profile section by matching the section title against a fixed set of
 * strings, with a fallback message for any other title. All data comes in as parameters, and every
 * change goes back out through callbacks: saving the setup, opening a job, enrolling or revoking a
 * passkey, logging out and deleting the account. The only local state is the service area and
 * language fields and the diagnostics switch; the delete-confirmation flag is owned by the caller
 * as a MutableState. The map links and the diagnostics opt-in use the passed Context.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import java.time.LocalDate

/**
 * The opt-in is needed because FlowRow, used in three sections below, belongs to the experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProfileSectionContent(
    title: String,
    user: LocalUser,
    jobs: List<LocalJob>,
    bids: List<LocalBid>,
    onOpenJob: (Int) -> Unit,
    suggestedServiceArea: String,
    workerProfile: LocalWorkerProfile?,
    onSaveUserSetup: (String, String) -> Unit,
    notifications: List<BackendNotificationEvent>,
    passkeyEnrollmentInProgress: Boolean,
    onEnrollPasskey: () -> Unit,
    passkeysLoading: Boolean,
    passkeys: List<BackendPasskey>,
    onLogout: () -> Unit,
    context: Context,
    onRevokePasskey: (BackendPasskey) -> Unit,
    showDeleteConfirmation: MutableState<Boolean>,
    onDeleteAccount: () -> Unit,
) {
    SectionTitle(title)
    // Titles must match exactly, case included; any other string falls through to the placeholder
    // text at the end.
    when (title) {
        "Service Area" -> {
            // The state is saved across configuration changes and starts over when setupKey(user)
            // changes. The initial value falls back step by step: the suggested area, then the
            // user's setup location, then the region. For example, a blank suggestion and a setup
            // location of "Lagos" give "Lagos".
            var serviceArea by rememberSaveable(setupKey(user), title) {
                mutableStateOf(suggestedServiceArea.ifBlank { user.setupLocation.ifBlank { user.region } })
            }
            // The "service-language" key keeps this saved entry apart from the area entry under
            // the same setup key; a blank stored language starts as "English".
            var serviceLanguage by rememberSaveable(setupKey(user), "service-language") {
                mutableStateOf(user.language.ifBlank { "English" })
            }
            // The blank-region fallback is for display only; the region is not part of what this
            // section saves.
            MetadataRow("Marketplace region", user.region.ifBlank { "Global" })
            // Typed and GPS-resolved values are both cut to 160 characters. The resolved
            // coordinates are dropped, so only the label text is kept.
            GpsLocationField(
                value = serviceArea,
                onValueChange = { serviceArea = it.take(160) },
                label = "Location coverage base",
                supportingText = "Use GPS or type the city/area where jobs and workers should be matched.",
                onLocationResolved = { label, _, _ -> serviceArea = label.take(160) },
            )
            // The selector gets a list with at most one entry, since blanks are filtered out. Only
            // the first returned language is kept, and an empty selection resets the value to
            // "English".
            LanguageDropdownSelector(
                listOf(serviceLanguage).filter { it.isNotBlank() },
                { serviceLanguage = it.firstOrNull() ?: "English" },
                false,
            )
            if (user.role == UserRole.Worker) {
                // A radius of 25 shows as "25 km"; a missing profile or radius shows the pointer
                // to Worker Profile instead.
                MetadataRow("Worker radius", workerProfile?.serviceRadiusKm?.let { "$it km" } ?: "Set in Worker Profile")
                Text(
                    text = "Workers control travel radius, categories, price, gallery, and availability from Worker Profile.",
                    color = NeighborsColors.muted,
                    fontSize = 13.sp,
                )
            } else {
                Text(
                    text = "Customers use this as the default service area for hiring and job posts.",
                    color = NeighborsColors.muted,
                    fontSize = 13.sp,
                )
            }
            // The area is trimmed and the language is sent as stored, in the (area, language)
            // order that onSaveUserSetup receives.
            RoseButton(
                text = "Save service area",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onSaveUserSetup(
                        serviceArea.trim(),
                        serviceLanguage,
                    )
                },
            )
        }

        "Verification" -> {
            // A worker profile's own status wins. Without one, workers default to "NOT_STARTED"
            // and all other roles to "PHONE_ONLY".
            val verificationStatus = workerProfile?.verificationStatus
                ?: if (user.role == UserRole.Worker) "NOT_STARTED" else "PHONE_ONLY"
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                VerificationBadgeContent(user = user, verificationStatus = verificationStatus)
            }
            MetadataRow("Account", user.phone.ifBlank { "No phone added" })
            // The enum name is lowercased and then only its first character is title-cased, so a
            // constant named WORKER shows as "Worker".
            MetadataRow("Role", user.role.name.lowercase().replaceFirstChar { it.titlecaseChar() })
            if (user.role == UserRole.Worker) {
                MetadataRow("Profile", workerProfile?.headline?.takeIf { it.isNotBlank() } ?: "Create worker profile")
                // A worker counts as sellable only when the profile is active and its status is
                // exactly "APPROVED". The `active == true` check lets the compiler treat
                // workerProfile as non-null for the second test.
                MetadataRow(
                    "Public listing",
                    if (workerProfile?.active == true && workerProfile.verificationStatus == "APPROVED") "Sellable in Hire" else "Requires active profile and approval",
                )
                Text(
                    text = "Worker identity and business evidence are reviewed by admins. Approved badges are trust signals, not guarantees.",
                    color = NeighborsColors.muted,
                )
            } else {
                Text(
                    text = "Customers use phone verification, verified profiles, chat evidence, and verified reviews to keep jobs traceable.",
                    color = NeighborsColors.muted,
                )
            }
        }

        "Map & Directions" -> {
            // Only jobs with both coordinates are kept, and at most the first eight of them in
            // list order.
            val locatedJobs = jobs.filter { it.latitude != null && it.longitude != null }.take(8)
            if (locatedJobs.isEmpty()) {
                Text(
                    text = "No jobs with GPS coordinates yet. Use GPS when posting, hiring, or sharing a chat location.",
                )
            } else {
                locatedJobs.forEach { job ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(NeighborsColors.mist, RoundedCornerShape(8.dp))
                            .padding(12.dp),
                    ) {
                        MetadataRow(job.title, job.location)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // locatedJobs only holds jobs whose coordinates were non-null when
                            // filtered, so the 0.0 fallbacks are there to satisfy the nullable
                            // type. The map link also passes the location text, while directions
                            // use only the coordinates.
                            OutlinedButton(
                                onClick = {
                                    openLocationInGoogleMaps(
                                        context,
                                        job.latitude ?: 0.0,
                                        job.longitude ?: 0.0,
                                        job.location,
                                    )
                                },
                            ) {
                                Text("Map")
                            }
                            RoseButton(
                                "Directions",
                                onClick = {
                                    openDirectionsInGoogleMaps(
                                        context,
                                        job.latitude ?: 0.0,
                                        job.longitude ?: 0.0,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

        "Settings" -> {
            MetadataRow("Account", user.phone.ifBlank { "No phone added" })
            MetadataRow("Signed-in mode", "Keystore encrypted session")
            MetadataRow("Security", "Short access token + refresh token rotation")
            MetadataRow("Private data", "Role-based API access")
            // Plain remember, not rememberSaveable, is used here. The stored preference is read
            // from PilotTelemetry when this branch enters composition, so it picks up the
            // persisted value again each time the section is shown.
            var analyticsEnabled by remember { mutableStateOf(PilotTelemetry.analyticsEnabled(context)) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Anonymous diagnostics", fontWeight = FontWeight.Medium, color = NeighborsColors.ink)
                    Text("Optional crash and pilot usage events", color = NeighborsColors.muted, fontSize = 12.sp)
                }
                // The local state is set first so the switch flips at once, and then the choice is
                // persisted. Turning the switch off only persists the choice and does not flush.
                Switch(
                    checked = analyticsEnabled,
                    onCheckedChange = {
                        analyticsEnabled = it
                        PilotTelemetry.setAnalyticsEnabled(context, it)
                        // Send queued events right away once the user opts in.
                        if (it) {
                            PilotTelemetry.flush(context)
                        }
                    },
                )
            }
            // The button is disabled while an enrollment runs, so it cannot start a second
            // enrollment.
            OutlinedButton(
                onClick = onEnrollPasskey,
                modifier = Modifier.fillMaxWidth(),
                enabled = !passkeyEnrollmentInProgress,
            ) {
                // The helper returns a composable that takes the button's RowScope receiver;
                // invoking it with `this` places the label inside the button row.
                ProfileDetailScreenPasskeyLabel(passkeyEnrollmentInProgress)(this)
            }
            Text("Passkeys", color = NeighborsColors.ink, fontWeight = FontWeight.SemiBold)
            // Loading is checked before emptiness, so an empty list during a fetch shows the
            // loading text rather than the "none registered" message.
            when {
                passkeysLoading -> Text("Loading passkeys...", color = NeighborsColors.muted)
                passkeys.isEmpty() -> Text("No passkey is registered yet.", color = NeighborsColors.muted)
                else -> passkeys.forEach { passkey ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(NeighborsColors.mist, RoundedCornerShape(8.dp))
                            .padding(12.dp),
                    ) {
                        Icon(Icons.Default.VpnKey, contentDescription = null, tint = NeighborsColors.teal)
                        Column(modifier = Modifier.weight(1f)) {
                            // A passkey with backupState set is labelled as synced; otherwise it
                            // is labelled as a device passkey.
                            Text(if (passkey.backupState) "Synced passkey" else "Device passkey", fontWeight = FontWeight.Medium)
                            // The subtitle prefers the last-used time, then the creation time,
                            // then the plain "Registered" text when both are null.
                            val subtitle = passkey.lastUsedAt?.let { "Last used ${it.shortTime()}" }
                                ?: passkey.createdAt?.let { "Added ${it.shortTime()}" }
                                ?: "Registered"
                            Text(subtitle, color = NeighborsColors.muted, fontSize = 12.sp)
                        }
                        // The whole passkey object goes to the caller, and no confirmation is
                        // asked here.
                        TextButton(onClick = { onRevokePasskey(passkey) }) {
                            Text("Revoke")
                        }
                    }
                }
            }
            Text(
                text = "You stay signed in until you intentionally log out. Temporary network failures keep your encrypted session; a revoked or invalid refresh session returns you to passkey or Google sign-in.",
                color = NeighborsColors.muted,
            )
            OutlinedButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) {
                Text("Logout")
            }
            // This button only raises the shared flag; the dialog below appears because it reads
            // the same flag on recomposition.
            OutlinedButton(
                onClick = { showDeleteConfirmation.value = true },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Delete account")
            }
            if (showDeleteConfirmation.value) {
                // Tapping outside, Cancel and Delete all clear the flag. Delete clears it before
                // calling onDeleteAccount, so the dialog is already closing when the deletion
                // callback runs.
                AlertDialog(
                    onDismissRequest = { showDeleteConfirmation.value = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                showDeleteConfirmation.value = false
                                onDeleteAccount()
                            },
                        ) {
                            Text("Delete")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showDeleteConfirmation.value = false }) {
                            Text("Cancel")
                        }
                    },
                    title = { Text("Delete account?") },
                    text = { Text("This action cannot be undone.") },
                )
            }
        }

        "Trust Assurance" -> {
            MetadataRow("Service payments", "Not collected by Neighbors in pilot")
            MetadataRow("Payment data", "No payment data stored")
            MetadataRow("Chat evidence", "Photos, location, scope changes")
            MetadataRow("Disputes", "Admin reviewed with audit trail")
            // The assurance summary and the trust badges are drawn by helpers that take no
            // arguments, so this section shows the same content for every user.
            AssuranceTimelineSummary()
            Text(
                text = "Every booking is traceable from request to completion: booking, arrival, before/after evidence, review, and dispute if needed.",
                color = NeighborsColors.muted,
            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                TrustAssuranceBadges()
            }
        }

        "Notifications" -> {
            // A job is overdue when its parsed schedule date is strictly before today. If today is
            // the 10th, a job on the 9th is overdue and one on the 10th is not. Schedules that do
            // not parse give null, and the `== true` comparison leaves them out.
            val overdueJobs = calendarJobsForUser(user, jobs, bids).filter { job ->
                scheduledDateOrNull(job.schedule)?.let { it.isBefore(LocalDate.now()) } == true
            }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The notification badges take no arguments, so they do not depend on the user or
                // the events passed in.
                NotificationBadges()
            }
            if (overdueJobs.isNotEmpty()) {
                Text("Overdue jobs", color = NeighborsColors.ink, fontWeight = FontWeight.SemiBold)
                // At most six overdue jobs are shown. The row is clipped before the background and
                // click modifiers so both the tint and the ripple follow the rounded corners;
                // tapping opens the job by id.
                overdueJobs.take(6).forEach { job ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(NeighborsColors.coralSoft)
                            .clickable { onOpenJob(job.id) }
                            .padding(12.dp),
                    ) {
                        Icon(Icons.Default.WarningAmber, contentDescription = null, tint = NeighborsColors.coral)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(job.title, color = NeighborsColors.ink, fontWeight = FontWeight.SemiBold)
                            // The line shows the job's display id, which may differ from the
                            // numeric id used to open the job, followed by the raw schedule
                            // string.
                            Text("Job #${job.jobDisplayId()} - ${job.schedule}", color = NeighborsColors.coral, fontSize = 12.sp)
                        }
                    }
                }
            }
            if (notifications.isEmpty()) {
                Text("No notification events yet.")
            } else {
                // At most the first thirty events are shown, in the order given. The delivery
                // state appears as the value beside the title.
                notifications.take(30).forEach { notification ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(NeighborsColors.mist, RoundedCornerShape(8.dp))
                            .padding(12.dp),
                    ) {
                        MetadataRow(notification.title, notification.deliveryState)
                        Text(notification.body, color = NeighborsColors.ink)
                        // The timestamp line is left out entirely when an event has no creation
                        // time.
                        notification.createdAt?.let {
                            Text(it.shortTime(), color = NeighborsColors.muted, fontSize = 12.sp)
                        }
                    }
                }
            }
        }

        "Telemetry" -> {
            // The panel is shown only to workers. Any other role sees the explanatory text, and
            // none of the job or bid data is used.
            if (user.role == UserRole.Worker) {
                WorkerTelemetryPanel(
                    user = user,
                    jobs = jobs,
                    bids = bids,
                    workerProfile = workerProfile,
                    onOpenJob = onOpenJob,
                )
            } else {
                Text(
                    text = "Worker telemetry is available only on worker accounts.",
                    color = NeighborsColors.muted,
                )
            }
        }

        "Calendar" -> {
            // The calendar receives the same user, jobs and bids as the notifications branch, and
            // tapping a task uses the same job-opening callback.
            TaskMonthCalendar(
                user = user,
                jobs = jobs,
                bids = bids,
                onOpenJob = onOpenJob,
            )
        }

        else -> Text(
            text = "This section is ready for backend data in the next build.",
        )
    }
}

/*
 * Fills the admin priority card. It shows a header with the combined count of open disputes,
 * pending verification requests and pending job approvals, then up to three rows from each list in
 * that order. Each row's action passes sectionDelegate and a section name (Disputes, Verify or
 * Jobs) to setAdminSection, so a row points to its section rather than to the single entry. When
 * all three lists are empty a clear-queues message appears, and every loop emits nothing.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import N.q_2

import com.elveno.core.designsystem.NeighborsColors


import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.foundation.layout.ColumnScope

class PriorityQueueContent(
    private val openDisputes: List<BackendAdminDispute>,
    private val pending: List<VerificationRequest>,
    private val pendingJobApprovals: List<BackendAdminJob>,
    private val sectionDelegate: d0_2,
) : (ColumnScope, m_2?, Int) -> Unit {

    override fun invoke(physicalCard: ColumnScope, p1: m_2?, p2: Int) {
        if ((p2 and 0x11) == 16) {
            val current = p1 as q_2
            if (current.B()) {
                current.P()
                return
            }
        }
        // The count uses full list sizes, not the three-row caps. With 2 disputes, 5 requests and
        // 1 job the header reads "8 waiting", while only 2 + 3 + 1 = 6 rows appear below.
        SectionHeader(
            "Priority queue",
            "${pendingJobApprovals.size + (pending.size + openDisputes.size)} waiting",
            null,
            p1,
            6,
            4,
        )
        val composer = p1 as q_2
        composer.U(979408100)
        // The message appears only when all three lists are empty; any single non-empty list hides
        // it.
        if (openDisputes.isEmpty() && pending.isEmpty() && pendingJobApprovals.isEmpty()) {
            K.F2_2.b(
                "All trust queues are clear.",
                null,
                NeighborsColors.INSTANCE.getMuted_0d7_KjU(),
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131066,
            )
        }
        composer.p(false)
        composer.U(979414123)
        val disputeSection = sectionDelegate
        // take(3) keeps the first three entries in list order, and shorter lists show every entry.
        for (dispute in openDisputes.take(3)) {
            val icon = Icons.Rounded.Schedule
            val jobTitle = dispute.jobTitle
            // Underscores in status become spaces, so a status of IN_PROGRESS shows as "IN
            // PROGRESS" after the raiser's name.
            val subtitle = "${dispute.raisedByName} - ${dispute.status.replace('_', ' ')}"
            val tint = NeighborsColors.INSTANCE.getCoralSoft_0d7_KjU()
            composer.U(5004770)
            // The lambda depends only on sectionDelegate. Every row in this loop is rebuilt only
            // when that delegate reports a change or nothing is stored yet.
            val changed = composer.f(disputeSection)
            var openAction = composer.K()
            if (changed || openAction === l_2.a) {
                openAction = { setAdminSection(disputeSection, "Disputes") }
                composer.e0(openAction)
            }
            composer.p(false)
            AdminQueueRow(
                icon,
                jobTitle,
                subtitle,
                tint,
                null,
                openAction as () -> Unit,
                composer,
                0,
                16,
            )
        }
        composer.p(false)
        composer.U(979422149)
        val verifySection = sectionDelegate
        // Verification rows show the worker name with the document summary as the subtitle, in the
        // gold tint.
        for (request in pending.take(3)) {
            val icon = Icons.Rounded.VerifiedUser
            val workerName = request.workerName
            val documentSummary = request.documentSummary
            val tint = NeighborsColors.INSTANCE.getGoldSoft_0d7_KjU()
            composer.U(5004770)
            val changed = composer.f(verifySection)
            var openAction = composer.K()
            if (changed || openAction === l_2.a) {
                openAction = { setAdminSection(verifySection, "Verify") }
                composer.e0(openAction)
            }
            composer.p(false)
            AdminQueueRow(
                icon,
                workerName,
                documentSummary,
                tint,
                null,
                openAction as () -> Unit,
                composer,
                0,
                16,
            )
        }
        composer.p(false)
        val jobApprovalSection = sectionDelegate
        // Job rows use the mist tint and "customerName - category" as the subtitle, and their
        // action sends "Jobs".
        for (job in pendingJobApprovals.take(3)) {
            val icon = Icons.Rounded.Work
            val title = job.title
            val subtitle = "${job.customerName} - ${job.category}"
            val tint = NeighborsColors.INSTANCE.getMist_0d7_KjU()
            composer.U(5004770)
            val changed = composer.f(jobApprovalSection)
            var openAction = composer.K()
            if (changed || openAction === l_2.a) {
                openAction = { setAdminSection(jobApprovalSection, "Jobs") }
                composer.e0(openAction)
            }
            composer.p(false)
            AdminQueueRow(
                icon,
                title,
                subtitle,
                tint,
                null,
                openAction as () -> Unit,
                composer,
                0,
                16,
            )
        }
    }
}

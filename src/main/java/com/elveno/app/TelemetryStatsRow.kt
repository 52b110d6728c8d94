/*
 * Lays out six fixed-width statistic tiles for the admin dashboard: users, sellable workers, open
 * jobs, tracked payments, disputes and pending verifications. For each tile, the value from
 * summary is used when the safe call yields one. When it yields null, four tiles fall back to
 * counts from the local lists, while Sellable and Tracked show 0. Every number is converted with
 * toString, so the tiles receive text rather than counts.
 */
package com.elveno.app

import N.m_2
import N.q_2

import androidx.compose.foundation.layout.c_2

import com.elveno.core.designsystem.NeighborsColors


import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Build
import androidx.compose.foundation.layout.FlowRowScope

internal class TelemetryStatsRow(
    private val summary: BackendAdminDashboard?,
    private val users: List<BackendAdminUser>,
    private val jobs: List<LocalJob>,
    private val openDisputes: List<BackendAdminDispute>,
    private val pending: List<VerificationRequest>,
) : (FlowRowScope, m_2?, Int) -> Unit {

    /**
     * Uses the same early-return check as the other content lambdas, with the composer taken from
     * p1.
     */
    override fun invoke(flowRow: FlowRowScope, p1: m_2?, p2: Int) {
        if ((p2 and 0x11) == 16) {
            val composer = p1 as q_2
            if (composer.B()) {
                composer.P()
                return
            }
        }
        val colors = NeighborsColors.INSTANCE
        // All six tiles get one width through c_2.p(tileWidth), so changing this value resizes
        // every tile at once.
        val tileWidth = 102.0f
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.Person,
            (summary?.totalUsers ?: users.size).toString(),
            "Users",
            colors.getTealSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
        // Without summary this tile shows "0", since no local list is counted for sellable
        // workers.
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.Work,
            (summary?.sellableWorkers ?: 0).toString(),
            "Sellable",
            colors.getGoldSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
        // The fallback counts only jobs whose status equals JobStatus.Open. For example, three
        // jobs with one Open give "1".
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.Build,
            (summary?.openJobs ?: jobs.count { it.status == JobStatus.Open }).toString(),
            "Open jobs",
            colors.getCoralSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
        // Like Sellable, Tracked has no local fallback and shows "0" when the summary value is
        // missing.
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.VerifiedUser,
            (summary?.protectedPayments ?: 0).toString(),
            "Tracked",
            colors.getTealSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.Schedule,
            (summary?.openDisputes ?: openDisputes.size).toString(),
            "Disputes",
            colors.getCoralSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
        // The fallback is the size of pending, the same list the priority queue uses for its
        // verification rows.
        `_access$TelemetryStatTile_uDo3WH8`(
            Icons.Rounded.CheckCircle,
            (summary?.pendingVerifications ?: pending.size).toString(),
            "Verify",
            colors.getGoldSoft_0d7_KjU(),
            c_2.p(tileWidth),
            p1,
            24960,
            0,
        )
    }
}

/*
 * Immutable snapshot of ten non-null Int counts; data class equality compares every count, so two
 * snapshots with identical counts are equal.
 */
package com.elveno.app

data class BackendAdminDashboard(
    val totalUsers: Int,
    val totalWorkers: Int,
    val sellableWorkers: Int,
    val openJobs: Int,
    val activeJobs: Int,
    val protectedPayments: Int,
    val openDisputes: Int,
    val pendingVerifications: Int,
    val pendingJobApprovals: Int,
    val restrictedUsers: Int
)

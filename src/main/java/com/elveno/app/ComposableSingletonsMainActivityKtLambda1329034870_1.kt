/*
 * Fills a flow row with three status pills, in this order: Disputes, Verifications and Audit logs.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.StatusPill

val `lambda-1329034870`: @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit = {
    StatusPill("Disputes")
    StatusPill("Verifications")
    StatusPill("Audit logs")
}

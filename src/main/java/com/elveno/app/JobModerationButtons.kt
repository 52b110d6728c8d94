/*
 * Emits three moderation actions for one admin job. Each action sends item.id with a fixed status
 * string to onJobModeration: APPROVED, REJECTED or PENDING. All three follow the same steps: open
 * a group keyed -1633490746, rebuild the lambda only when the callback or the item reports a
 * change or the stored value is l_2.a, then hand the lambda to its control. Approve goes to
 * NeighborsThemeKt.RoseButton; reject and pending go to K.t1_2.f and K.t1_2.h, whose content comes
 * from ComposableSingletons$MainActivityKt.
 */
package com.elveno.app

import N.l_2
import N.m_2
import N.q_2

import com.elveno.core.designsystem.NeighborsThemeKt

import androidx.compose.foundation.layout.FlowRowScope

class JobModerationButtons(
    private val onJobModeration: (String, String) -> Unit,
    private val item: BackendAdminJob,
) : (FlowRowScope, m_2?, Int) -> Unit {

    companion object {

        /**
         * The status strings are literals; the callback gets them unchanged, with item.id as the
         * first argument.
         */
        private fun approveJob(onJobModeration: (String, String) -> Unit, item: BackendAdminJob): Unit {
            onJobModeration.invoke(item.id, "APPROVED")
            return Unit
        }

        private fun rejectJob(onJobModeration: (String, String) -> Unit, item: BackendAdminJob): Unit {
            onJobModeration.invoke(item.id, "REJECTED")
            return Unit
        }

        private fun markJobPending(onJobModeration: (String, String) -> Unit, item: BackendAdminJob): Unit {
            onJobModeration.invoke(item.id, "PENDING")
            return Unit
        }
    }

    override fun invoke(flowRow: FlowRowScope, p1: m_2?, p2: Int) {
        if ((p2 and 0x11) == 16) {
            val current = p1 as q_2
            if (current.B()) {
                current.P()
                return
            }
        }
        val composer = p1 as q_2
        composer.U(-1633490746)
        val approveChanged = composer.f(onJobModeration) or composer.f(item)
        // The callback and the item are copied into locals before the lambda is built, so the
        // lambda captures those values rather than this instance.
        val approveListener = onJobModeration
        val approveItem = item
        var approveAction = composer.K()
        if (approveChanged || approveAction === l_2.a) {
            approveAction = { approveJob(approveListener, approveItem) }
            composer.e0(approveAction)
        }
        composer.p(false)
        // Approve is the only action whose label is passed as a string; the other two get their
        // content from the singleton lambdas.
        NeighborsThemeKt.RoseButton("Approve", null, false, approveAction as () -> Unit, composer, 6, 6)
        composer.U(-1633490746)
        val rejectChanged = composer.f(onJobModeration) or composer.f(item)
        val rejectListener = onJobModeration
        val rejectItem = item
        var rejectAction = composer.K()
        if (rejectChanged || rejectAction === l_2.a) {
            rejectAction = { rejectJob(rejectListener, rejectItem) }
            composer.e0(rejectAction)
        }
        composer.p(false)
        val singletons = `ComposableSingletons$MainActivityKt`
        K.t1_2.f(
            rejectAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            singletons.`lambda$670917993`,
            composer,
            805306368,
            510,
        )
        composer.U(-1633490746)
        val pendingChanged = composer.f(onJobModeration) or composer.f(item)
        val pendingListener = onJobModeration
        val pendingItem = item
        var pendingAction = composer.K()
        // The three actions are always emitted in the same order: approve, reject, pending. Each
        // has its own cached lambda even though all three share the same inputs.
        if (pendingChanged || pendingAction === l_2.a) {
            pendingAction = { markJobPending(pendingListener, pendingItem) }
            composer.e0(pendingAction)
        }
        composer.p(false)
        K.t1_2.h(
            pendingAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            singletons.`lambda$1820671412`,
            composer,
            805306368,
            510,
        )
    }
}

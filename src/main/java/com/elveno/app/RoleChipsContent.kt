/*
 * Lays out one selectable chip each for Customer and Worker inside a flow row. A chip is selected
 * when its role equals the current role, and it is labelled by RoleChipLabel. Clicking a chip
 * passes that chip's role to onRoleChange, even when it is already selected.
 */
package com.elveno.app

import N.m_2
import N.q_2
import androidx.compose.foundation.layout.FlowRowScope

internal class RoleChipsContent(
    private val role: UserRole,
    private val onRoleChange: (UserRole) -> Unit,
) : (FlowRowScope, m_2, Int) -> Unit {
    override fun invoke(flowRowScope: FlowRowScope, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        // 0x11 keeps bits 0x10 and 0x01; changed = 0x10 lets B() decide on skipping, while 0x11
        // always draws.
        if ((changed and 0x11) == 16 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        // The list is fixed, so exactly two chips are drawn, Customer first.
        for (role1 in listOf(UserRole.Customer, UserRole.Worker)) {
            val selected = role == role1
            composerImpl.U(-1633490746)
            // Rebuild the click handler only when its captured values change.
            val invalid = composerImpl.f(onRoleChange) or composerImpl.d(role1.ordinal)
            var onClick = composerImpl.K()
            if (invalid || onClick === N.l_2.a) {
                onClick = { onRoleChange(role1) }
                composerImpl.e0(onClick)
            }
            composerImpl.p(false)
            K.m0_2.c(
                selected,
                onClick as () -> Unit,
                V.h_2.b(1665359210, RoleChipLabel(role1), composerImpl),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                composerImpl,
                384,
                4088,
            )
        }
    }
}

/*
 * Shows the name of one UserRole as plain text, serving as a chip label. When the low two bits of
 * changed are 2 and B() returns true, it calls P() and draws nothing.
 */
package com.elveno.app

import N.m_2
import N.q_2

internal class RoleChipLabel(private val role: UserRole) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        K.F2_2.b(role.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}

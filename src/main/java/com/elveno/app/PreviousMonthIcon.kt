/*
 * Passes Icons.AutoMirrored.Rounded.ArrowBack to H0_2.a with the description "Previous month".
 * Being auto-mirrored, the icon flips in right-to-left layouts. The untyped invoke casts and
 * unboxes its arguments before delegating.
 */
package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import V3.f_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack

internal object PreviousMonthIcon : f_2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // Unlike the arrow in PhysicalCardContent, this call carries a non-null description as its
        // second argument.
        H0_2.a(Icons.AutoMirrored.Rounded.ArrowBack, "Previous month", null, 0L, composer, 48, 12)
    }
}

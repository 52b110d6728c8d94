/*
 * Shows one service name as text; it draws unless changed masked with 3 equals 2 and B() returns
 * true, in which case it calls P() instead.
 */
package com.elveno.app

import N.m_2
import V3.f_2

internal class ServiceOptionLabel(
    private val service: String
) : f_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) != 2 || !(composer as N.q_2).B()) {
            K.F2_2.b(service, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            (composer as N.q_2).P()
        }
    }
}

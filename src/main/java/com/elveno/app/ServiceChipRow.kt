/*
 * Emits one K.m0_2.c element per entry in serviceOptions, passing it a selected flag that is true
 * when workerCategoriesState contains that service, a StringActionFunction click handler and a
 * ServiceOptionLabel. toggleWorkerCategory adds or removes one service in that state and caps the
 * list at six.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import V.h_2
import V3.g_2
import androidx.compose.foundation.layout.FlowRowScope

internal class ServiceChipRow(
    private val serviceOptions: List<String>,
    private val workerCategoriesState: d0_2
) : g_2<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * A chosen service is removed; an unchosen one is appended and the result trimmed to six,
         * so with six already chosen, adding a seventh gives seven items and take(6) drops the new
         * one, leaving the list unchanged.
         */
        internal fun toggleWorkerCategory(workerCategoriesState: d0_2, service: String) {
            OnboardingScreen_setWorkerCategoriesState(
                workerCategoriesState,
                if (OnboardingScreen_getWorkerCategoriesState(workerCategoriesState).contains(service)) {
                    OnboardingScreen_getWorkerCategoriesState(workerCategoriesState).minus(service)
                } else {
                    OnboardingScreen_getWorkerCategoriesState(workerCategoriesState).plus(service).take(6)
                },
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as FlowRowScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(flowRow: FlowRowScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) != 16 || !(composer as N.q_2).B()) {
            val iterator = serviceOptions.iterator()
            val categoriesState = workerCategoriesState
            while (iterator.hasNext()) {
                val next = iterator.next()
                val selected = OnboardingScreen_getWorkerCategoriesState(categoriesState).contains(next)
                val composerImpl = composer as N.q_2
                composerImpl.U(-1633490746)
                // Keyed on both the categories state and the service string, so each handler
                // carries its own service and is rebuilt when f() reports either changed or K()
                // yields l_2.a.
                val keysChanged = composerImpl.f(categoriesState) or composerImpl.f(next)
                var onClick = composerImpl.K()
                if (keysChanged || onClick === l_2.a) {
                    onClick = StringActionFunction(next, categoriesState, 4)
                    composerImpl.e0(onClick)
                }
                composerImpl.p(false)
                K.m0_2.c(
                    selected,
                    onClick as V3.a_2,
                    h_2.b(2022985627, ServiceOptionLabel(next), composerImpl),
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
        } else {
            (composer as N.q_2).P()
        }
    }
}

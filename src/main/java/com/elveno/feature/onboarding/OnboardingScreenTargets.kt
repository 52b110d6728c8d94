/*
 * Merges into the OnboardingScreenKt facade class. restartOnboardingScreen reruns OnboardingScreen
 * through runOn and uses Modifier when none is given. The handlers store a tapped chip's name in
 * the role or region state.
 */
@file:JvmName("OnboardingScreenKt")
@file:JvmMultifileClass
@file:Suppress("ClassName")

package com.elveno.feature.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.elveno.app.runOn

// ScreenLambda kind 1: OnboardingScreen's restart lambda.
fun restartOnboardingScreen(onFinished: V3.a_2, modifier: Modifier?, changed: Int, default: Int, composer: Composer?, force: Int): Any =
    runOn(composer, changed) { OnboardingScreen({ onFinished() }, modifier ?: Modifier) }

// OnboardingScreenLambda: the role and region chips of OnboardingScreen.
internal object `OnboardingScreenKt$OnboardingScreen$1$1` {
    /**
     * Writes the name exactly as given, with no trimming or check.
     */
    @JvmStatic fun selectRole(role: MutableState<Any?>, name: String): Any { role.value = name; return Unit }
    /**
     * Does the same write as selectRole, but for the region chip.
     */
    @JvmStatic fun selectRegion(region: MutableState<Any?>, name: String): Any { region.value = name; return Unit }
}

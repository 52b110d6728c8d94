@file:JvmName("MainActivityKt")
@file:JvmMultifileClass
@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.elveno.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// The bodies of the sign-in, session and onboarding lambdas that the Java lambda classes call by these names.

// AppSessionInvoker: token providers over a captured session.
fun appSessionAction(session: AppSession): Any? = session.accessToken
fun mainShellSessionAction(session: AppSession): Any? = session.refreshToken
fun readAccessToken(session: AppSession): Any? = session.accessToken

// SessionTokenInvoker: token providers over the live token holder.
internal fun sessionTokenText(state: SessionTokenState): Any? = state.accessToken
internal fun sessionTokenLabel(state: SessionTokenState): Any? = state.refreshToken

// RoleAction: RoleChips' restart lambdas.
fun roleChips2(role: UserRole, callback: V3.d_2, changed: Int, composer: Composer?, force: Int): Any =
    runOn(composer, changed) { RoleChips(role) { callback(it) } }
fun roleChips(role: UserRole, callback: V3.d_2, changed: Int, composer: Composer?, force: Int): Any =
    runOn(composer, changed) { RoleChips(role) { callback(it) } }

// RegionThunk kind 1: a region entry of the sign-in RegionSelector's menu passes the region.
internal object `ProductionAuthScreenKt$RegionSelector$1$4` {
    @JvmStatic fun selectRegion(callback: V3.d_2, region: BackendRegion): Any? = callback(region)
}

// RegionAction: the onboarding region chips (customer location card, worker location section).
internal object `MainActivityKt$OnboardingScreen$6$1$2$3$3` {
    @JvmStatic fun selectRegion(region: BackendRegion, regionId: MutableState<Any?>): Any { regionId.value = region.id; return Unit }
}

internal object `MainActivityKt$OnboardingScreen$6$1$2$6$4` {
    @JvmStatic fun selectRegion(region: BackendRegion, regionId: MutableState<Any?>): Any { regionId.value = region.id; return Unit }
}

// LanguageOptionAction kinds 0 and 1: a language picked from the menu, a chosen language's chip tapped.
internal object `MainActivityKt$LanguageDropdownSelector$1$1$4` {
    @JvmStatic fun onLanguageSelected(onChange: V3.d_2, selected: List<*>, language: String, allowMultiple: Boolean, expanded: MutableState<Any?>): Any {
        onChange(updatedLanguageSelection(selected as List<String>, language, allowMultiple))
        expanded.value = false
        return Unit
    }
}

internal object `MainActivityKt$LanguageDropdownSelector$1$2` {
    @JvmStatic fun onLanguageToggled(onChange: V3.d_2, selected: List<*>, language: String, allowMultiple: Boolean, expanded: MutableState<Any?>): Any {
        if (allowMultiple) onChange(selected as List<String> - language) else expanded.value = true
        return Unit
    }
}

// bootstrapSnapshotOrNull: the stored bootstrap snapshot is the JSON text SecureSessionStore keeps.
internal typealias StoredAppSnapshot = String

/*
 * Builds the body of the onboarding basics card: a role-dependent section title, a row with a
 * tappable Avatar and two hint texts, a K.k1_2.a element for the name, a LanguageDropdownSelector
 * and, only for workers, a second K.k1_2.a element for the headline. OnboardingBasicsCard reads
 * the name, language, headline, role and selected-photo states through the OnboardingScreen
 * getters, and gives each input a change handler that is stored and reused between passes. Tapping
 * the avatar calls launchProfilePhotoPicker with the picker passed in. The top-level helpers trim
 * a name to 80 characters and a headline to 120, and reduce the language list to one string.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import V3.g_2
import c.i_2
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import java.util.ArrayList
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

/**
 * The d0_2 values are read on each pass and passed to f() to decide whether their handlers are
 * rebuilt; user supplies the fallback avatar URI and session the access token handed to Avatar.
 */
internal class OnboardingBasicsCard(
    private val nameState: d0_2,
    private val selectedLanguageState: d0_2,
    private val workerHeadlineState: d0_2,
    private val roleState: d0_2,
    private val user: LocalUser,
    private val session: AppSession,
    private val profilePhotoPicker: i_2,
    private val selectedProfilePhotoUriState: d0_2
) : g_2<Any?, Any?, Any?, Any?> {
    /**
     * Untyped entry point; the arguments must be a ColumnScope, an m_2 and a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(neighborsCard: ColumnScope, composer: m_2, changed: Int) {
        // The body is skipped only when changed masked with 0x11 gives 16 and B() returns true;
        // for example changed = 0x10 masks to 16 and may skip, while 0x11 masks to 17 and always
        // renders.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as N.q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val role = OnboardingScreen_getRoleState(roleState)
        val workerRole = UserRole.Worker
        // Only UserRole.Worker gets "Your worker profile"; every other role falls to the else
        // branch and gets "Your basics".
        SectionTitle(if (role == workerRole) "Your worker profile" else "Your basics", null, composer, 0, 2)
        val centerVertically = Alignment.CenterVertically
        val rowArrangement = Arrangement.spacedBy(12f.dp)
        val picker = profilePhotoPicker
        val currentRoleState = roleState
        val modifierCompanion = Modifier

        // Row holding the avatar and the photo hint
        val rowMeasurePolicy = w.f0_2.b(rowArrangement, centerVertically, composer, 54)
        val composerImpl = composer as N.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = composer.materialize(modifierCompanion)
        val nodeFactory = y0.j_2.b
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(composer, setMeasurePolicy, rowMeasurePolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(composer, setLocals, rowLocals)
        val setKeyHash = y0.j_2.g
        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(composer, setModifier, rowModifier)

        // A photo picked during onboarding takes priority; the stored user.avatarUri is shown only
        // when that state yields null.
        val avatarUri = OnboardingScreen_getSelectedProfilePhotoUriState(selectedProfilePhotoUriState) ?: user.avatarUri
        val accessToken = session.accessToken
        composerImpl.U(5004770)
        val pickerChanged = composerImpl.h(picker)
        var onAvatarClick = composerImpl.K()
        val empty = l_2.a
        // The click lambda is rebuilt only when h(picker) is true or K() returns the l_2.a marker;
        // otherwise the stored lambda from K() is reused, and only a newly built one is handed to
        // e0.
        if (pickerChanged || onAvatarClick === empty) {
            onAvatarClick = V3.a_2 {
                launchProfilePhotoPicker(picker)
                Unit
            }
            composerImpl.e0(onAvatarClick)
        }
        composerImpl.p(false)
        Avatar(
            avatarUri,
            70,
            androidx.compose.foundation.a_2.f(modifierCompanion, false, null, onAvatarClick as V3.a_2, 7),
            accessToken,
            OnboardingScreen_getNameState(nameState),
            composer,
            48,
            16,
        )

        // Column beside the avatar, filling the remaining width
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
        }
        // With the constant weight 1.0 the positivity check passes and the clamp against
        // Float.MAX_VALUE leaves 1.0.
        val weightModifier = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
        val columnMeasurePolicy = w.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = composer.materialize(weightModifier)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, columnMeasurePolicy)
        N.d_2.T(composer, setLocals, columnLocals)
        if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        N.d_2.T(composer, setModifier, columnModifier)
        K.F2_2.b(
            "Tap to add a photo", null, NeighborsColors.INSTANCE.getMuted_0d7_KjU(), q0.c_2.z(13), null, 0L, null,
            0L, 0, false, 0, 0, null, composer, 3078, 0, 131058,
        )
        // The role is read again here, so a worker is pointed toward a face or logo while every
        // other role is told the photo is optional.
        K.F2_2.b(
            if (OnboardingScreen_getRoleState(currentRoleState) == workerRole) "A clear face or business logo improves trust." else "Optional, but helps workers recognize you.",
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
        )
        // One p(true) follows each of the two Y() calls above, the column's first and then the
        // row's, so the name element below comes after the row.
        composerImpl.p(true)
        composerImpl.p(true)

        val name = OnboardingScreen_getNameState(nameState)
        val nameModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        composerImpl.U(5004770)
        val nameChanged = composerImpl.f(nameState)
        val currentNameState = nameState
        var onNameChange = composerImpl.K()
        // Same rebuild rule as the avatar handler, keyed on nameState through f(); the handler
        // built is a DispatchFunction carrying that state and the value 6.
        if (nameChanged || onNameChange === empty) {
            onNameChange = DispatchFunction(currentNameState, 6)
            composerImpl.e0(onNameChange)
        }
        composerImpl.p(false)
        K.k1_2.a(
            name, onNameChange as V3.d_2, nameModifier, false, null,
            `ComposableSingletons$MainActivityKt`.`lambda$_1181116746`, null, null, null, null,
            null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536,
        )

        // The stored language is one string wrapped in a one-element list with blanks dropped:
        // "French" gives ["French"], while "" or "  " gives an empty list; a non-String value
        // makes the cast throw.
        val languages = ArrayList<Any?>()
        for (language in listOf(OnboardingScreen_getSelectedLanguageState(selectedLanguageState))) {
            if (!(language as String).isBlank()) {
                languages.add(language)
            }
        }
        composerImpl.U(5004770)
        val languageChanged = composerImpl.f(selectedLanguageState)
        val currentLanguageState = selectedLanguageState
        var onLanguagesChange = composerImpl.K()
        if (languageChanged || onLanguagesChange === empty) {
            onLanguagesChange = DispatchFunction(currentLanguageState, 7)
            composerImpl.e0(onLanguagesChange)
        }
        composerImpl.p(false)
        LanguageDropdownSelector(languages, onLanguagesChange as V3.d_2, false, null, composer, 384, 8)

        // The headline element and its handler exist only while the role equals UserRole.Worker.
        if (OnboardingScreen_getRoleState(roleState) == UserRole.Worker) {
            val headline = OnboardingScreen_getWorkerHeadlineState(workerHeadlineState)
            val headlineModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            composerImpl.U(5004770)
            val headlineChanged = composerImpl.f(workerHeadlineState)
            val currentHeadlineState = workerHeadlineState
            var onHeadlineChange = composerImpl.K()
            if (headlineChanged || onHeadlineChange === empty) {
                onHeadlineChange = DispatchFunction(currentHeadlineState, 8)
                composerImpl.e0(onHeadlineChange)
            }
            composerImpl.p(false)
            val singletons = `ComposableSingletons$MainActivityKt`
            K.k1_2.a(
                headline, onHeadlineChange as V3.d_2, headlineModifier, false, null,
                singletons.`lambda$1019587729`, singletons.`lambda$_2043248272`, null,
                null, null, null, null, false, 0, 0, null, null, composer, 14156160, 0, 8388408,
            )
        }
    }
}

/**
 * Builds a PickVisualMediaRequest restricted to images and launches it on the given picker.
 */
private fun launchProfilePhotoPicker(
    profilePhotoPicker: i_2
) {
    val imageOnly = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
    val request = androidx.activity.result.PickVisualMediaRequest(imageOnly)
    profilePhotoPicker.launch(request)
}

/**
 * Keeps at most the first 80 characters: a 100-character paste becomes its first 80, and shorter
 * input passes unchanged.
 */
internal fun updateName(it: String): String {
    return it.take(80)
}

/**
 * Collapses the selector's list into the single stored string: the first element, or "English" when
 * that is null.
 */
internal fun updateLanguageSelection(it: List<*>): String {
    // An empty list also gives null here and so "English"; a non-String first element makes the
    // cast throw.
    val first = it.firstOrNull() as String?
    return first ?: "English"
}

/**
 * Caps the headline at 120 characters; a 150-character input keeps its first 120.
 */
internal fun updateWorkerHeadline(it: String): String {
    return it.take(120)
}

/*
 * Builds the body of the onboarding location card: a section title, a GpsLocationField with a hint
 * about coordinates, a "Marketplace region" label and a flow of region options.
 * OnboardingLocationCard builds two handlers over the location, latitude and longitude states, one
 * for typed edits and one for a found location, and hands both to GpsLocationField. The region
 * options come from RegionChipRow over the regions and region id states, passed through h_2.b with
 * a fixed key.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import V.h_2
import V3.g_2
import com.elveno.core.designsystem.SectionTitle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

internal class OnboardingLocationCard(
    private val setupLocationState: d0_2,
    private val setupLatitudeState: d0_2,
    private val setupLongitudeState: d0_2,
    private val regionsState: d0_2,
    private val regionIdState: d0_2
) : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(neighborsCard: ColumnScope, composer: m_2, changed: Int) {
        // Only changed masked with 0x11 equal to 16 together with a true B() skips the card; any
        // other mask value renders it.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as N.q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        SectionTitle("Where do you need help?", null, composer, 6, 2)
        val location = OnboardingScreen_getSetupLocationState(setupLocationState)
        val composerImpl = composer as N.q_2
        composerImpl.U(-1746271574)
        // Boolean or does not short-circuit, so f() runs for all three states on every pass, and a
        // change reported for any one of them rebuilds the handler.
        val valueKeysChanged = composerImpl.f(setupLocationState) or composerImpl.f(setupLatitudeState) or
            composerImpl.f(setupLongitudeState)
        val locationState = setupLocationState
        val latitudeState = setupLatitudeState
        val longitudeState = setupLongitudeState
        var onValueChange = composerImpl.K()
        val empty = l_2.a
        if (valueKeysChanged || onValueChange === empty) {
            // Typing a place by hand drops the GPS coordinates
            onValueChange = StringTripleArgDispatch(locationState, latitudeState, longitudeState, 2)
            composerImpl.e0(onValueChange)
        }
        composerImpl.p(false)
        composerImpl.U(-1746271574)
        val foundKeysChanged = composerImpl.f(setupLocationState) or composerImpl.f(setupLatitudeState) or
            composerImpl.f(setupLongitudeState)
        val foundLocationState = setupLocationState
        val foundLatitudeState = setupLatitudeState
        val foundLongitudeState = setupLongitudeState
        var onLocationFound = composerImpl.K()
        // The found-location handler sits in its own U(-1746271574) and p(false) pair with the
        // same three keys, so it is rebuilt under the same conditions as the typed-edit handler or
        // when K() yields l_2.a.
        if (foundKeysChanged || onLocationFound === empty) {
            onLocationFound = StringDoubleDoubleDispatch(foundLocationState, foundLatitudeState, foundLongitudeState, 1)
            composerImpl.e0(onLocationFound)
        }
        composerImpl.p(false)
        GpsLocationField(
            location,
            onValueChange as V3.d_2,
            "Home or service area",
            "GPS is translated into a readable place name. Workers never see exact coordinates until needed for a job.",
            null,
            0,
            onLocationFound as g_2<Any?, Any?, Any?, Any?>,
            composerImpl,
            3456,
            48,
        )
        K.F2_2.b(
            "Marketplace region", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196614, 0,
            131038,
        )
        // The same 8 dp spacedBy arrangement is passed as both arrangement arguments.
        val chipSpacing = 8f
        w.H_2.a(
            null,
            Arrangement.spacedBy(chipSpacing.dp),
            Arrangement.spacedBy(chipSpacing.dp),
            0,
            0,
            null,
            h_2.b(1984104199, RegionChipRow(regionsState, regionIdState), composerImpl),
            composerImpl,
            1573296,
            57,
        )
    }
}

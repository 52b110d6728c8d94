/*
 * Renders the area section of the worker profile editor: a heading showing the coverage radius, a
 * location field for the service-area center, a radius slider and a flow row of preset radius
 * chips. Four d0_2 delegates hold the area label, latitude, longitude and radius. The field and
 * slider read these delegates and write back through onSearchChanged, onLocationSelected and
 * onRadiusChanged. Typing free text stores the text and clears both coordinates, while picking a
 * location stores its label and coordinates together. The preset chips come from
 * WorkerProfileEditorScreen1_4_4, which shares the radius delegate with the slider.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_4(
    private val serviceAreaDelegate: d0_2,
    private val serviceLatitudeDelegate: d0_2,
    private val serviceLongitudeDelegate: d0_2,
    private val serviceRadiusKmDelegate: d0_2,
) : (ColumnScope, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(physicalCard: ColumnScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        // The subtitle is the stored radius passed through X3.a_2.Q followed by " km coverage", so
        // it follows every slider or chip change.
        WorkerEditorHeading(
            Icons.Rounded.LocationOn,
            "Area",
            "${X3.a_2.Q(workerProfileServiceRadius(serviceRadiusKmDelegate))} km coverage",
            composer,
            48,
        )

        val area = workerProfileServiceArea(serviceAreaDelegate)
        val composerImpl = composer as N.q_2
        composerImpl.U(-1746271574)
        // Both the text and location callbacks capture all three area delegates. Each is rebuilt
        // when any of those delegates changes and is otherwise reused.
        val areaKeysChanged = composerImpl.f(serviceAreaDelegate) or composerImpl.f(serviceLatitudeDelegate) or
            composerImpl.f(serviceLongitudeDelegate)
        var onAreaChange = composerImpl.K()
        val empty = l_2.a
        if (areaKeysChanged || onAreaChange === empty) {
            onAreaChange = { it: String ->
                onSearchChanged(serviceAreaDelegate, serviceLatitudeDelegate, serviceLongitudeDelegate, it)
            }
            composerImpl.e0(onAreaChange)
        }
        composerImpl.p(false)
        composerImpl.U(-1746271574)
        val locationKeysChanged = composerImpl.f(serviceAreaDelegate) or composerImpl.f(serviceLatitudeDelegate) or
            composerImpl.f(serviceLongitudeDelegate)
        var onLocationPicked = composerImpl.K()
        if (locationKeysChanged || onLocationPicked === empty) {
            onLocationPicked = { label: String, lat: Double, lng: Double ->
                onLocationSelected(
                    serviceAreaDelegate,
                    serviceLatitudeDelegate,
                    serviceLongitudeDelegate,
                    label,
                    lat,
                    lng,
                )
            }
            composerImpl.e0(onLocationPicked)
        }
        composerImpl.p(false)
        GpsLocationField(
            area,
            onAreaChange as (String) -> Unit,
            "Service-area center",
            "Customers see your service area, not a private address.",
            null,
            0,
            onLocationPicked as (String, Double, Double) -> Unit,
            composerImpl,
            3456,
            48,
        )

        val serviceRadiusKm = workerProfileServiceRadius(serviceRadiusKmDelegate)
        // The slider is bounded to 5 through 100, the same span as the smallest and largest preset
        // chips.
        val radiusRange = 5.0f..100.0f
        val sliderModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
        composerImpl.U(5004770)
        val radiusKeyChanged = composerImpl.f(serviceRadiusKmDelegate)
        var onRadiusChange = composerImpl.K()
        if (radiusKeyChanged || onRadiusChange === empty) {
            onRadiusChange = { it: Float -> onRadiusChanged(it, serviceRadiusKmDelegate) }
            composerImpl.e0(onRadiusChange)
        }
        composerImpl.p(false)
        K.Z1_2.b(
            serviceRadiusKm, onRadiusChange as (Float) -> Unit, sliderModifier, false, radiusRange, 18, null, null,
            composerImpl, 196992,
        )

        val spacing = 8f
        w.H_2.a(
            null, Arrangement.spacedBy(spacing.dp), Arrangement.spacedBy(spacing.dp), 0, 0, null,
            V.h_2.b(-1636999431, WorkerProfileEditorScreen1_4_4(serviceRadiusKmDelegate), composerImpl),
            composerImpl, 1573296, 57,
        )
    }

    private fun onSearchChanged(
        serviceAreaDelegate: d0_2,
        serviceLatitudeDelegate: d0_2,
        serviceLongitudeDelegate: d0_2,
        it: String,
    ) {
        // Free text is capped at 160 characters and both coordinates are reset to null. This way
        // an earlier picked location cannot stay paired with a label the user has since retyped.
        setWorkerProfileServiceArea(serviceAreaDelegate, it.take(160))
        setWorkerProfileLatitude(serviceLatitudeDelegate, null)
        setWorkerProfileLongitude(serviceLongitudeDelegate, null)
    }

    private fun onLocationSelected(
        serviceAreaDelegate: d0_2,
        serviceLatitudeDelegate: d0_2,
        serviceLongitudeDelegate: d0_2,
        label: String,
        lat: Double,
        lng: Double,
    ) {
        // The picked label gets the same 160-character cap, while latitude and longitude are
        // stored as given.
        setWorkerProfileServiceArea(serviceAreaDelegate, label.take(160))
        setWorkerProfileLatitude(serviceLatitudeDelegate, lat)
        setWorkerProfileLongitude(serviceLongitudeDelegate, lng)
    }

    private fun onRadiusChanged(
        it: Float,
        serviceRadiusKmDelegate: d0_2,
    ) {
        setWorkerProfileServiceRadius(serviceRadiusKmDelegate, it)
    }
}

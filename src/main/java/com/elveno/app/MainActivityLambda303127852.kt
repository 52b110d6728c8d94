/*
 * Composable lambda that passes an icon built from the "Rounded.Phone" builder to H0_2.a, with the
 * description "Audio calls planned" and the tint NeighborsColors.line. On first use, while a_2.d
 * is null, it builds the vector from an e_2 builder and a g_2 path. It then caches the result in
 * a_2.d, so every later run skips construction.
 */
package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import X3.a_2
import com.elveno.core.designsystem.NeighborsColors
import m0.H_2
import m0.e_2
import m0.g_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

internal val `lambda-303127852`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // Build the icon once and cache it
    var icon = a_2.d
    // A non-null a_2.d bypasses the whole build. Edits to the path calls below therefore matter
    // only while the cache is empty.
    if (icon == null) {
        val builder = e_2("Rounded.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = H_2.a
        // The fill stays black here; the NeighborsColors.line color is passed to H0_2.a
        // separately.
        val fill = SolidColor(Color.Black)
        val pathBuilder = g_2(0)
        pathBuilder.j(19.23f, 15.26f)
        pathBuilder.i(-2.54f, -0.29f)
        pathBuilder.e(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f)
        pathBuilder.i(-1.84f, 1.84f)
        pathBuilder.e(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f)
        pathBuilder.i(1.85f, -1.85f)
        pathBuilder.e(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f)
        pathBuilder.i(-0.29f, -2.52f)
        pathBuilder.e(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f)
        pathBuilder.f(5.03f)
        pathBuilder.e(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f)
        pathBuilder.e(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f)
        pathBuilder.e(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f)
        pathBuilder.o(-1.73f)
        pathBuilder.e(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f)
        // c() closes the sequence, so pathBuilder.a is read by e_2.a only after all the calls
        // above.
        pathBuilder.c()
        e_2.a(builder, pathBuilder.a, fill)
        icon = builder.b()
        // Caching here means later compositions reuse this instance rather than calling
        // builder.b() again.
        a_2.d = icon
    }
    // The description and tint come with the final 4, as in the other described icons.
    H0_2.a(icon, "Audio calls planned", null, NeighborsColors.line, composer, 48, 4)
}

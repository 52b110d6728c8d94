/*
 * Composable lambda that passes an icon built from the "Rounded.AttachFile" builder to H0_2.a,
 * with the description "Attach photo" and the tint NeighborsColors.rose. The first run that finds
 * l_2.a_3 null builds the vector from an e_2 builder and a g_2 path. It then stores the result in
 * l_2.a_3, so later runs reuse the cached value.
 */
package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import com.elveno.core.designsystem.NeighborsColors
import m0.H_2
import m0.e_2
import m0.g_2
import v4.l_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

internal val `lambda-2075375110`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // Build the icon once and cache it
    var icon = l_2.a_3
    // Only null triggers the build. Once l_2.a_3 is set, this whole block is bypassed, so changes
    // to the path calls below take effect only while the cache is still empty.
    if (icon == null) {
        val builder = e_2("Rounded.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = H_2.a
        // The fill is plain black here, while H0_2.a receives NeighborsColors.rose as a separate
        // argument.
        val fill = SolidColor(Color.Black)
        val pathBuilder = g_2(0)
        pathBuilder.j(16.5f, 6.75f)
        pathBuilder.o(10.58f)
        pathBuilder.e(0.0f, 2.09f, -1.53f, 3.95f, -3.61f, 4.15f)
        pathBuilder.e(-2.39f, 0.23f, -4.39f, -1.64f, -4.39f, -3.98f)
        pathBuilder.n(5.14f)
        pathBuilder.e(0.0f, -1.31f, 0.94f, -2.5f, 2.24f, -2.63f)
        pathBuilder.e(1.5f, -0.15f, 2.76f, 1.02f, 2.76f, 2.49f)
        pathBuilder.o(10.5f)
        pathBuilder.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        pathBuilder.l(-1.0f, -0.45f, -1.0f, -1.0f)
        pathBuilder.n(6.75f)
        pathBuilder.e(0.0f, -0.41f, -0.34f, -0.75f, -0.75f, -0.75f)
        pathBuilder.l(-0.75f, 0.34f, -0.75f, 0.75f)
        pathBuilder.o(8.61f)
        pathBuilder.e(0.0f, 1.31f, 0.94f, 2.5f, 2.24f, 2.63f)
        pathBuilder.e(1.5f, 0.15f, 2.76f, -1.02f, 2.76f, -2.49f)
        pathBuilder.n(5.17f)
        pathBuilder.e(0.0f, -2.09f, -1.53f, -3.95f, -3.61f, -4.15f)
        pathBuilder.d(9.01f, 0.79f, 7.0f, 2.66f, 7.0f, 5.0f)
        pathBuilder.o(12.27f)
        pathBuilder.e(0.0f, 2.87f, 2.1f, 5.44f, 4.96f, 5.71f)
        pathBuilder.e(3.29f, 0.3f, 6.04f, -2.26f, 6.04f, -5.48f)
        pathBuilder.n(6.75f)
        pathBuilder.e(0.0f, -0.41f, -0.34f, -0.75f, -0.75f, -0.75f)
        pathBuilder.l(-0.75f, 0.34f, -0.75f, 0.75f)
        // c() is the last call on pathBuilder, so pathBuilder.a is handed to e_2.a only after
        // every call above has run.
        pathBuilder.c()
        e_2.a(builder, pathBuilder.a, fill)
        icon = builder.b()
        // Writing the shared field makes the next run find it non-null and skip the rebuild.
        l_2.a_3 = icon
    }
    H0_2.a(icon, "Attach photo", null, NeighborsColors.rose, composer, 48, 4)
}

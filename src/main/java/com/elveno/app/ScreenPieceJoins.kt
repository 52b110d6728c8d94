@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Compiled-form calls of the first commit's screen pieces, joined to the written composables.

internal fun `_access$TelemetryStatTile_uDo3WH8`(icon: ImageVector, value: String, label: String, background: Long, modifier: Modifier, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { TelemetryStatTile(icon, value, label, Color(background.toULong()), modifier) }

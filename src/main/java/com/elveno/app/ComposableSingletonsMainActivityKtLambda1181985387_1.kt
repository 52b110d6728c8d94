/*
 * Holds a composable language icon with no content description, so accessibility services treat it
 * as decorative.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val `lambda-1181985387`: @Composable () -> Unit = {
    Icon(Icons.Rounded.Language, contentDescription = null)
}

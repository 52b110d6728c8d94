/*
 * Shows a filter option string unchanged as a chip label.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun JobSearchFilterOptionLabel(option: String) {
    Text(option)
}

/*
 * Shows a region's display name as plain text, private to this file.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RegionLabel(region: BackendRegion) {
    Text(region.displayName)
}

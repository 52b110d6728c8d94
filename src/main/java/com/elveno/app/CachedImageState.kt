/*
 * Three-state result of loading an image: still loading, a loaded ImageBitmap, or failure.
 */
package com.elveno.app

import androidx.compose.ui.graphics.ImageBitmap

internal sealed interface CachedImageState {
    data object Loading : CachedImageState
    data class Loaded(val bitmap: ImageBitmap) : CachedImageState
    data object Failed : CachedImageState
}

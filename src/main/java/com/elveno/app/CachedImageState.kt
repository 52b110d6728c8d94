package com.elveno.app

import g0.C_2

/**
 * Sealed, so a when must cover all three states; only Loaded carries a bitmap.
 */
internal sealed interface CachedImageState {
    data object Loading : CachedImageState
    data class Loaded(val bitmap: C_2) : CachedImageState
    data object Failed : CachedImageState
}

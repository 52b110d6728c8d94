/*
 * Creates a new Compose boolean state starting false on each call; rewriting the same value
 * triggers no recomposition.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object ReservationShowCancelDialog : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false, structuralEqualityPolicy())
  }
}

/*
 * Creates a new empty Compose text state on each call; setting an equal string causes no
 * recomposition.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object ReservationCancelReason : () -> MutableState<String> {
  override fun invoke(): MutableState<String> {
    return mutableStateOf("", structuralEqualityPolicy())
  }
}

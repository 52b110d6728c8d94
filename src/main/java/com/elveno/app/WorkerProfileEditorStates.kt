/*
 * Typed getters and setters over d0_2 state holders. Each getter casts the held value to its
 * field's type, and each setter stores the value as given.
 */
package com.elveno.app

import N.d0_2

// Reads and writes of the worker profile editor's states, as its compiled pieces call them.

internal fun workerProfileServiceRadius(state: d0_2): Float = state.value as Float
internal fun setWorkerProfileServiceRadius(state: d0_2, value: Float) { state.value = value }
internal fun workerProfileServiceArea(state: d0_2): String = state.value as String
internal fun setWorkerProfileServiceArea(state: d0_2, value: String) { state.value = value }
/**
 * Latitude and longitude accept null, which is stored as is.
 */
internal fun setWorkerProfileLatitude(state: d0_2, value: Double?) { state.value = value }
internal fun setWorkerProfileLongitude(state: d0_2, value: Double?) { state.value = value }
internal fun workerProfileEditorBaseRate(state: d0_2): String = state.value as String
internal fun setWorkerProfileBaseRate(state: d0_2, value: String) { state.value = value }
internal fun workerProfileEditorRateType(state: d0_2): String = state.value as String
internal fun setWorkerProfileRateType(state: d0_2, value: String) { state.value = value }
internal fun workerProfileAvailability(state: d0_2): String = state.value as String
internal fun setWorkerProfileShowAvailabilityPicker(state: d0_2, value: Boolean) { state.value = value }
/**
 * The cast checks only that the value is a List; element types are not checked until they are
 * read.
 */
@Suppress("UNCHECKED_CAST") internal fun workerProfileSelectedGalleryUris(state: d0_2): List<String> = state.value as List<String>
internal fun setWorkerProfileSelectedGalleryUris(state: d0_2, value: List<String>) { state.value = value }

/*
 * Immutable value holding an integer score, a label and reason strings.
 */
package com.elveno.app

data class JobConfidence(
    val score: Int,
    val label: String,
    val reasons: List<String>,
)

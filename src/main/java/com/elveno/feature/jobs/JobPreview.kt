/*
 * Holds the display strings for one job, and its status defaults to OPEN.
 */
package com.elveno.feature.jobs

data class JobPreview(
    val title: String,
    val category: String,
    val location: String,
    val budget: String,
    val status: String = "OPEN",
)

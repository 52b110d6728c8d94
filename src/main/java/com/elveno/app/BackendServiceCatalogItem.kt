/*
 * Immutable data class for one catalog service, holding a sort order and emergency, regulated and
 * featured flags.
 */
package com.elveno.app

data class BackendServiceCatalogItem(
    val code: String,
    val label: String,
    val iconKey: String,
    val emergency: Boolean,
    val regulated: Boolean,
    val featured: Boolean,
    val sortOrder: Int,
)

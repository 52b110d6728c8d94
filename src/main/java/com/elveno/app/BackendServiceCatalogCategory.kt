/*
 * Immutable data class for one catalog category, holding its services list plus a sort order and
 * worker count.
 */
package com.elveno.app

data class BackendServiceCatalogCategory(
    val code: String,
    val label: String,
    val iconKey: String,
    val sortOrder: Int,
    val workerCount: Int,
    val services: List<BackendServiceCatalogItem>,
)

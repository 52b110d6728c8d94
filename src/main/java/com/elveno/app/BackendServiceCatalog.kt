/*
 * Lists service categories for one region, together with a currency and a locale string.
 */
package com.elveno.app

data class BackendServiceCatalog(
    val regionId: String,
    val currency: String,
    val locale: String,
    val categories: List<BackendServiceCatalogCategory>
)

/*
 * Holds a region's id, display name, country code and currency, all as non-null strings.
 */
package com.elveno.app

data class BackendRegion(
    val id: String,
    val displayName: String,
    val countryCode: String,
    val currency: String
)

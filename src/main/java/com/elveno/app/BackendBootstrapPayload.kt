/*
 * Pairs a bootstrap value with raw JSON text so the two are carried together.
 */
package com.elveno.app

data class BackendBootstrapPayload(
    val bootstrap: BackendBootstrap,
    val rawJson: String,
)

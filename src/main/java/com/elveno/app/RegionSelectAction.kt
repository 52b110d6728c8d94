/*
 * Binds one region to a selection callback so it can run as a no-argument click handler.
 */
package com.elveno.app

internal class RegionSelectAction(private val onSelect: (BackendRegion) -> Unit, private val region: BackendRegion) : (() -> Unit) {
  override operator fun invoke() {
    onSelect(region)
  }
}

/*
 * Maps an index to the key computed for the list item there.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

class ReservationItemKey(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
  override fun invoke(index: Int): Any? = key.invoke(items[index])
}

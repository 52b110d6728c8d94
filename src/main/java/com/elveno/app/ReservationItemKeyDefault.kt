/*
 * Key function that ignores its argument and always returns null.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

object ReservationItemKeyDefault : Lambda<Nothing?>(1),
    (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}

/*
 * Returns null for any item, ignoring the argument entirely.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

object DefaultItemContentType : Lambda<Any?>(1), V3.d_2 {
    override fun invoke(item: Any?): Nothing? = null
}

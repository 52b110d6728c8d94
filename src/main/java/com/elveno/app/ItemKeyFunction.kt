/*
 * Turns a per-item key function into a per-index one by applying key to items[index] and returning
 * its result.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

class ItemKeyFunction(
    private val key: V3.d_2,
    private val items: List<Any?>,
) : Lambda<Any?>(1), V3.d_2 {
    override fun invoke(index: Any?): Any? {
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}

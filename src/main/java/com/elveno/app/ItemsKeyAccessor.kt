/*
 * Maps a list position, passed as any Number, to key applied to the item there.
 */
package com.elveno.app

class ItemsKeyAccessor(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    fun invoke(index: Int): Any? = key.invoke(items[index])

    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }
}

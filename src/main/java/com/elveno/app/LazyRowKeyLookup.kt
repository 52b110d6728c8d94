/*
 * Maps a list index to the key computed for the item there.
 */
package com.elveno.app

class LazyRowKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

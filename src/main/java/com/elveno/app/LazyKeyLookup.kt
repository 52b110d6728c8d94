/*
 * Maps a lazy-list index to the key computed for the item at that position.
 */
package com.elveno.app

class LazyKeyLookup(private val key: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return key(items[it])
    }
}

/*
 * Turns a list index into the key computed for the item at that index.
 */
package com.elveno.app

class ActivityCenterItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Adapts an item-based key function to take a list index.
 */
package com.elveno.app

class CustomerWorkerSearchItemKey2(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.elveno.app

class GuestWorkerItemsDefault2<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}

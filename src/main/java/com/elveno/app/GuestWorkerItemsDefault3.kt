/*
 * Maps a list index to its item's content type through contentType.
 */
package com.elveno.app

class GuestWorkerItemsDefault3<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}

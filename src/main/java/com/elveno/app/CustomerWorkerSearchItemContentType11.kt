/*
 * Adapts an item-based contentType function to take a list index instead.
 */
package com.elveno.app

class CustomerWorkerSearchItemContentType11(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

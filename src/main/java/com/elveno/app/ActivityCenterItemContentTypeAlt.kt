/*
 * Turns an index into its item's content type; an index outside items throws.
 */
package com.elveno.app

class ActivityCenterItemContentTypeAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

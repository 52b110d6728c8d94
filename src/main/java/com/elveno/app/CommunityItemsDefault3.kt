/*
 * Maps a list index to an item's content type through contentType.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

class CommunityItemsDefault3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * The index must be within items, or the lookup throws.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}

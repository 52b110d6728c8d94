/*
 * Maps a list index to an item's key by applying key to that item.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

class CommunityItemsDefault2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * The index must be within items, or the list lookup throws.
     */
    override fun invoke(p1: Int): Any? = key(items[p1])
}

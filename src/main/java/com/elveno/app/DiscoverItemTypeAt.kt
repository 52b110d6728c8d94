package com.elveno.app

/** Looks up the item at an index and returns its content type. */
internal class DiscoverItemTypeAt(private val contentType: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before contentType is called.
     */
    override fun invoke(index: Int) = contentType(items[index])
}

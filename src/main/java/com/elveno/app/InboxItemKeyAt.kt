package com.elveno.app

/** Looks up the item at an index and returns its list key. */
internal class InboxItemKeyAt(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before key is called.
     */
    override fun invoke(index: Int) = key(items[index])
}

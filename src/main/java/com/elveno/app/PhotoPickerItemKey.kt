package com.elveno.app

/**
 * Adapts a two-argument key function into an index-only lookup that passes items[index].
 */
private class PhotoPickerItemKey(private val key: (Int, Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}

package com.elveno.app

/**
 * Returns null for every index, whether the item is null or not.
 */
private class PhotoPickerItemType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}

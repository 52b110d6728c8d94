/*
 * Builds each lazy-list key by passing the index and the string at that index to key.
 */
package com.elveno.app

internal class CommunityImageItem(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

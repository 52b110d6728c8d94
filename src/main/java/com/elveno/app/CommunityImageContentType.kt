/*
 * Returns null as the content type for every index that is in range.
 */
package com.elveno.app

internal class CommunityImageContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

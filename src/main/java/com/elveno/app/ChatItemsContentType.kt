/*
 * Maps a list index to its item's content type through the given lambda.
 */
package com.elveno.app

class ChatItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Maps a list index to the content type computed for the item at that position.
 */
package com.elveno.app

public class ItemContentTypeFunction(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
  override operator fun invoke(localIndex: Int): Any? = contentType(( items[localIndex]))
}

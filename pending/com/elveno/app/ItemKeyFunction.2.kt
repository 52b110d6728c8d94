/*
 * Maps a list index to the key computed for that item.
 */
package com.elveno.app

public class ItemKeyFunction(private val key: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
  override operator fun invoke(localIndex: Int): Any? = key(( items[localIndex]))
}

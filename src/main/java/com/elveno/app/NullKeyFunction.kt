/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.elveno.app

public class NullKeyFunction : (Any) -> Any? {
  override operator fun invoke(it: Any): Any? = null
}

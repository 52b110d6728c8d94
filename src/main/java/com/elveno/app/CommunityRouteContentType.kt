/*
 * Turns a per-item content-type function into an index lookup over a fixed item list.
 */
package com.elveno.app

private class CommunityRouteContentType<T>(
  private val contentType: (T) -> Any?,
  private val items: List<T>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}

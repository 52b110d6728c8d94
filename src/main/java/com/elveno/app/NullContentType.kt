/*
 * A single shared content-type function that returns null for every item.
 */
package com.elveno.app

object NullContentType : (Any) -> Any? {
    override fun invoke(it: Any): Nothing? {
        return null
    }
}

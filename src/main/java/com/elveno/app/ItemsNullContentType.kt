/*
 * A content-type function that returns null for every item given.
 */
package com.elveno.app

class ItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}

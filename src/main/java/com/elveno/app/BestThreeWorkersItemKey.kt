/*
 * Item key function that returns null for any item.
 */
package com.elveno.app

object BestThreeWorkersItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

/*
 * A key function that returns null for any item, whatever its value or type.
 */
package com.elveno.app

object TopWorkerProfileKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

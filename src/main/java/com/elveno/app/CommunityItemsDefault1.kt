/*
 * A one-argument function object that ignores its input and returns null.
 */
package com.elveno.app

import kotlin.jvm.internal.Lambda

object CommunityItemsDefault1 : Lambda<Void?>(1), (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}

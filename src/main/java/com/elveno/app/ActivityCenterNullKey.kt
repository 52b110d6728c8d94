package com.elveno.app

/** Default content type for the second lazy item list: none. */
class ActivityCenterNullKey : (Any?) -> Nothing? {
    /**
     * Every item maps to null, whatever its value or type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

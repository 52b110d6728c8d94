package com.elveno.app

/** Default content type for lazy list items: none. */
class ActivityCenterNullContentType : (Any?) -> Nothing? {
    /**
     * Every item maps to null, whatever its value or type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

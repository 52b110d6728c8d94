package com.elveno.app

// Default content type for lazy items: every item reports null.
object LazyRowNullContentType : (Any?) -> Nothing? {
    /**
     * Null is a valid type, so every item counts as reuse-compatible.
     */
    override fun invoke(item: Any?): Nothing? = null
}

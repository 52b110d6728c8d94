package com.elveno.app

// Default content type for list items: every item gets none.
object ChatItemsKeyDefault : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, including a null item.
     */
    override fun invoke(item: Any?): Nothing? = null
}

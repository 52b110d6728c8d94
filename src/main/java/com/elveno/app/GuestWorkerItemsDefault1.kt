package com.elveno.app

/** Default content type for worker items: none. */
class GuestWorkerItemsDefault1 : (Any?) -> Nothing? {

    /**
     * Ignores its argument, so every worker gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = GuestWorkerItemsDefault1()
    }

}

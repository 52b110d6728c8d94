package com.elveno.app

/** Content type for every discover list item; all items share the same (null) type. */
internal val DiscoverItemsContentType: (Any) -> Nothing? = { _ -> null }

package com.elveno.app

/** Content type for every inbox filter item; all items share the same (null) type. */
internal val InboxItemsContentType: (Any) -> Nothing? = { _ -> null }

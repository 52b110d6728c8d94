/*
 * Shows a heading that reads Popular nearby while the query is blank, including whitespace-only,
 * and Matching workers otherwise.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class GuestSectionHeadingItem(private val query: MutableState<String>) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        GuestSectionHeading(if (query.value.isBlank()) "Popular nearby" else "Matching workers", "Real approved profiles")
    }

}

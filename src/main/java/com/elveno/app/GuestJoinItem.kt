/*
 * Adapts a sign-in callback into a lazy-list item that shows GuestJoinCard.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GuestJoinItem(private val onSignIn: () -> Unit) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        GuestJoinCard(onSignIn)
    }

}

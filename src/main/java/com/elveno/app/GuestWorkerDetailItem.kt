/*
 * Lazy-list item that draws the worker profile page bar and forwards the back and sign-in
 * callbacks to GuestPageBar.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GuestWorkerDetailItem(
    private val onBack: () -> Unit,
    private val onSignIn: () -> Unit,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        GuestPageBar("Worker profile", onBack, onSignIn)
    }

}

/*
 * Holds one LazyItemScope lambda, created once with the object. It calls SectionHeader with two
 * fixed strings and 18 dp of horizontal padding.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

object ComposableSingletonsMainActivityKt1 {

    internal val function3: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Active bookings", "Track", Modifier.padding(horizontal = 18.dp))
    }
}

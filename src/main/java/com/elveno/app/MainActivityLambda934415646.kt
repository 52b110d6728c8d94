/*
 * Emits the "Request admin review" label into a RowScope content slot without reading the scope.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda934415646 {
    @JvmStatic
    @Composable
    operator fun invoke(content: RowScope) = Text("Request admin review")
}

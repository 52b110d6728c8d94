/*
 * Holds two RowScope composable lambdas, each created once with the object. Each calls Text with a
 * fixed label.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import K.Text
import androidx.compose.foundation.layout.RowScope

object ComposableSingletonsLegalConsentScreenKt {

    internal val retryButton: @Composable RowScope.() -> Unit = { Text("Retry") }

    internal val useAnotherAccountButton: @Composable RowScope.() -> Unit = { Text("Use another account") }
}

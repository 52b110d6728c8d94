/*
 * Keeps three composable lambdas as fields that are created once, and each one only forwards to a
 * label object below.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPhoneVerificationDialog {
    internal val lambda620026307: @Composable () -> Unit = {
        PhoneVerificationDialogLambda620026307()
    }

    internal val lambda165930342: @Composable () -> Unit = {
        PhoneVerificationDialogLambda1()
    }

    /**
     * The row scope is passed through unchanged to the "Not now" label.
     */
    internal val lambda1732245612: @Composable (RowScope) -> Unit = { content ->
        PhoneVerificationDialogLambda2(content)
    }
}

/*
 * Renders an amount label naming the user's currency, such as "Amount (EUR)".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AmountLabel(
    private val user: LocalUser,
) {
    @Composable
    fun invoke() {
        Text("Amount (${user.currency})")
    }
}

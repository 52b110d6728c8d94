/*
 * Draws the bid form: amount and message fields backed by caller-owned MutableStates, a pill with
 * the user's role, and a submit button. The amount label switches on role, so a worker enters
 * their own amount and others enter a customer amount. The submit action is built by
 * TripleStateSupplier from both states and a listener. That listener casts the two values to
 * String and forwards them to onCreateBid. Unlike the review form, nothing here clears the fields
 * after submitting.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

internal class JobDetailSendBidContent(
    private val amountState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val onCreateBid: (String, String) -> Unit,
    private val user: LocalUser
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        SectionTitle("Send bid")
        // Input is cut to a maximum length instead of being rejected
        TextField(
            amountState.value,
            StringStateSetter(amountState, 26) as (String) -> Unit,
            Modifier.fillMaxWidth(),
            label = { Text(if (user.role == UserRole.Worker) "Your amount" else "Customer amount") }
        )
        // The message field has no minLines, so it starts at the TextField's default height.
        TextField(
            messageState.value,
            StringStateSetter(messageState, 27) as (String) -> Unit,
            Modifier.fillMaxWidth(),
            label = { Text("Short message, availability, materials, or questions") }
        )
        // The FlowRow holds a single pill showing the role's enum name.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusPill(user.role.name)
        }
        // The cast to String assumes the supplier hands the listener the two String state values.
        RoseButton("Submit bid", Modifier.fillMaxWidth(), onClick = TripleStateSupplier(functions.EventListener { amount, message -> onCreateBid(amount as String, message as String) }, amountState, messageState, 1) as () -> Unit)
    }
}

/*
 * Renders the scope-change request form as one lazy-list item, bound to title, description and
 * amount text states and to the flag that shows the form. Field edits go through remembered
 * StringStateSetter objects, and submitting goes through a remembered ChatScreenLauncher that
 * holds the callback and all four state holders. The companion functions cap each field's length,
 * send trimmed values only when both title and description are non-blank, and reset the form after
 * sending. Dismissing hides the form but leaves the typed text in place.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ScopeChangeRequestContent(
    private val scopeTitle: MutableState<String>,
    private val scopeDescription: MutableState<String>,
    private val scopeAmount: MutableState<String>,
    private val onScopeChange: (String, String, String) -> Unit,
    private val showScopeChange: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ScopeChangeRequestCard(
            title = scopeTitle.value,
            description = scopeDescription.value,
            amount = scopeAmount.value,
            onTitleChange = remember(scopeTitle) {
                // Remembered per state holder, so each field keeps the same setter instance across
                // recompositions.
                StringStateSetter(scopeTitle, 13)
            } as (String) -> Unit,
            onDescriptionChange = remember(scopeDescription) {
                StringStateSetter(scopeDescription, 14)
            } as (String) -> Unit,
            onAmountChange = remember(scopeAmount) {
                StringStateSetter(scopeAmount, 15)
            } as (String) -> Unit,
            onSubmit = remember(scopeTitle, scopeDescription, onScopeChange, scopeAmount, showScopeChange) {
                // Keyed on all five inputs, so a new onScopeChange lambda from the caller replaces
                // the stale launcher.
                ChatScreenLauncher(onScopeChange, scopeTitle, scopeDescription, scopeAmount, showScopeChange)
            } as () -> Unit,
            onDismiss = remember(showScopeChange) { DismissSelectedPostAction(showScopeChange, 15) }
                as () -> Unit
        )
    }

    companion object {
        /**
         * Truncates rather than rejects: a 130-character paste keeps its first 120 characters, and
         * shorter input is stored as is.
         */
        fun scopeTitleChanged(scopeTitle: MutableState<String>, it: String) {
            scopeTitle.value = it.take(120)
        }

        /**
         * Same truncation rule as the title, with a 1000-character cap.
         */
        fun scopeDescriptionChanged(scopeDescription: MutableState<String>, it: String) {
            scopeDescription.value = it.take(1000)
        }

        /**
         * The amount is free text capped at 24 characters, with no numeric check here.
         */
        fun scopeAmountChanged(scopeAmount: MutableState<String>, it: String) {
            scopeAmount.value = it.take(24)
        }

        // Sends the request only when title and description are filled in, then resets the form.
        fun scopeSubmitted(
            onScopeChange: (String, String, String) -> Unit,
            scopeTitle: MutableState<String>,
            scopeDescription: MutableState<String>,
            scopeAmount: MutableState<String>,
            showScopeChange: MutableState<Boolean>
        ) {
            // isBlank treats whitespace-only text like empty text, so a title of "   " blocks the
            // submit. The amount is not checked and may be blank.
            if (scopeTitle.value.isBlank() || scopeDescription.value.isBlank()) return
            // Values are trimmed only on send. The stored text keeps its spaces until the reset
            // below.
            onScopeChange(
                scopeTitle.value.trim(),
                scopeDescription.value.trim(),
                scopeAmount.value.trim()
            )
            scopeTitle.value = ""
            scopeDescription.value = ""
            // The amount resets to "0", not to empty, unlike the other two fields.
            scopeAmount.value = "0"
            // Hiding the form is the last step, done only after a successful send. An early return
            // leaves the form open with its text.
            showScopeChange.value = false
        }

        fun scopeDismissed(showScopeChange: MutableState<Boolean>) {
            // Only hides the form: title, description and amount keep their values for the next
            // time it opens.
            showScopeChange.value = false
        }

    }
}

/*
 * Renders a job chat thread whose messages live only in remembered composition state, starting
 * with two sample lines. Typing updates a draft string capped at 2000 characters. Pressing Send
 * appends the trimmed draft, prefixed with "You: ", to the list and clears the draft. Changing the
 * state list makes Compose redraw the thread with the new line last.
 */
package com.elveno.feature.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle

@Composable
fun ChatScreen(modifier: Modifier = Modifier) {
    // mutableStateListOf lets add() trigger recomposition. remember keeps the list across
    // recompositions, but the list is rebuilt from the two seed lines whenever ChatScreen leaves
    // and re-enters composition.
    val messages = remember { mutableStateListOf("Customer: Can you arrive at 2 PM?", "Worker: Yes, I can.") }
    var draft by remember { mutableStateOf("") }
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        RoseGradientHeader("Chat", "Job-linked messages stay private to participants.")
        NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp)) {
            SectionTitle("Job thread")
            // Messages appear in insertion order as one Text each, so the newest sent message is
            // always at the bottom.
            messages.forEach { Text(it) }
            // Input is capped at 2000 characters
            TextField(value = draft, onValueChange = { draft = it.take(2_000) }, label = { Text("Message") })
            RoseButton(text = "Send", onClick = {
                if (draft.isNotBlank()) {
                    // Only outer whitespace is trimmed, so a draft of "  hi there " is stored as
                    // "You: hi there".
                    messages.add("You: ${draft.trim()}")
                    // The draft is cleared only after a successful add, so a message cannot be
                    // appended twice from the same text.
                    draft = ""
                }
            })
        }
    }
}

// ScreenDispatcher kind 2: ChatScreen's restart lambda.
fun chatScreenEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { ChatScreen(modifier ?: Modifier) }

/*
 * Holds fixed composable lambdas for the production auth screen as values of one object, so each
 * call site gets the same lambda instance on every recomposition instead of a new one. Most are
 * RowScope content showing one text label, a few are empty, and one builds a styled safety note as
 * a lazy list item.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

// Static composable content shared by the production auth screen.
internal object ProductionAuthScreenSingletons {
    /**
     * Empty RowScope content that emits no UI.
     */
    val leadingScopedContent: @Composable RowScope.() -> Unit = {}

    val continueWithGoogleContent: @Composable RowScope.() -> Unit = {
        Text("Continue with Google")
    }

    val scopedContentAfterGoogle: @Composable RowScope.() -> Unit = {}

    val recoverWithPhoneContent: @Composable RowScope.() -> Unit = {
        Text("Recover account with phone")
    }

    val browseWithoutSigningInContent: @Composable RowScope.() -> Unit = {
        Text("Browse without signing in")
    }

    /**
     * A plain composable with no RowScope receiver, so it fits a slot that takes no receiver.
     */
    val yourNameLabel: @Composable () -> Unit = {
        Text("Your name")
    }

    val scopedContentAfterNameLabel: @Composable RowScope.() -> Unit = {}

    val verifiedPhoneLabel: @Composable () -> Unit = {
        Text("Verified phone number")
    }

    val backContent: @Composable RowScope.() -> Unit = {
        Text("Back")
    }

    /**
     * Empty and without a receiver, so it draws nothing.
     */
    val contentAfterBackButton: @Composable () -> Unit = {}

    val useAnotherNumberContent: @Composable RowScope.() -> Unit = {
        Text("Use another number")
    }

    /**
     * Modifier order matters here: the first 18dp horizontal padding sits outside the clip and
     * background as a margin, while the last 14dp padding is inside the tinted rounded box. Text
     * therefore starts 18 + 14 = 32dp from the item's left edge.
     */
    val safetyNoteItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(NeighborsColors.TealSoft)
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                "Why this is safer",
                color = NeighborsColors.TealDark,
                fontWeight = FontWeight.SemiBold
            )
            // Body text at 13sp under the SemiBold title, both in TealDark, with spacedBy putting
            // 4dp between them.
            Text(
                "Passkeys resist phishing. Your biometric data never leaves your device.",
                color = NeighborsColors.TealDark,
                fontSize = 13.sp
            )
        }
    }
}

/*
 * Keeps fixed composable lambdas as properties of one object. Each is created once, when the
 * object initializes, and the same instance is returned on every access. Their receiver types sort
 * them by slot: plain lambdas for icons and labels, RowScope lambdas for row or button content,
 * and LazyItemScope lambdas for lazy list items.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import K.Icon
import K.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope

object ComposableSingletonsGuestMarketplaceScreenKt {

    internal val backIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }

    internal val serviceQuestion: @Composable () -> Unit = { Text("What service do you need?") }

    /**
     * Unlike backIcon, this icon and trailingIcon pass a null content description.
     */
    internal val leadingIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Search, contentDescription = null) }

    internal val trailingIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Build, contentDescription = null) }

    /**
     * The body is empty, so invoking it emits nothing into the row.
     */
    internal val rowContent: @Composable RowScope.() -> Unit = {}

    /**
     * Each LazyItemScope lambda forwards to a composable defined elsewhere. The first two also
     * pass a fixed message string.
     */
    internal val noApprovedMessage: @Composable LazyItemScope.() -> Unit = { GuestMessageCard("No approved workers are listed in this category yet.") }

    internal val loadingMessage: @Composable LazyItemScope.() -> Unit = { GuestMessageCard("Loading nearby services...") }

    internal val guestTrustStrip: @Composable LazyItemScope.() -> Unit = { GuestTrustStrip() }

    internal val guestHowItWorks: @Composable LazyItemScope.() -> Unit = { GuestHowItWorks() }

    internal val tryAgainButton: @Composable RowScope.() -> Unit = { Text("Try again") }

    /**
     * signInButton and joinPilotButton set a font weight on their labels, while tryAgainButton and
     * joinButton pass the text alone.
     */
    internal val signInButton: @Composable RowScope.() -> Unit = { Text(text = "Sign in", fontWeight = FontWeight.SemiBold) }

    internal val joinButton: @Composable RowScope.() -> Unit = { Text("Join") }

    internal val joinPilotButton: @Composable RowScope.() -> Unit = { Text(text = "Join the pilot", fontWeight = FontWeight.Bold) }
}

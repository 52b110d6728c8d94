/*
 * Card body for a post that cannot be found: a title and a Back button whose click sets the shared
 * screen state to Screen.Discover.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

// Card content shown when the selected post cannot be found
internal class MainShellPostNotFound70(private val screen: MutableState<Screen>) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        SectionTitle("Post not found")
        RoseButton("Back") {
            navigateToDiscover(screen)
        }
    }

    /**
     * Navigation is kept in a static helper that takes the state holder as an argument, so it
     * reads no instance field.
     */
    companion object {
        private fun navigateToDiscover(screen: MutableState<Screen>) {
            screen.value = Screen.Discover
        }
    }
}

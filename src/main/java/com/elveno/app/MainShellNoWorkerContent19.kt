/*
 * Renders a fallback card body: a title, a hint, and one button that sets the screen state to the
 * worker marketplace. The screen holder is captured at construction and used only by the button's
 * click handler.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

// Card content shown when the selected worker is missing; offers a way back to the marketplace.
internal class MainShellNoWorkerContent19(
    private val screen: MutableState<Screen>
) {
    @Composable
    operator fun invoke(
        p1: ColumnScope,
    ) {
        SectionTitle("Worker not found")
        Text("Go back to Home and choose an available worker in your region.")
        RoseButton(
            "Back to workers",
            onClick = { MainShellNoWorkerContent19.Companion.navigateToWorkerMarketplace(screen) },
        )
    }

    /**
     * Navigation sits in the companion so it can run without an instance. It takes the screen
     * holder explicitly and hands the write to mainShellSetScreen.
     */
    companion object {
        fun navigateToWorkerMarketplace(screen: MutableState<Screen>) {
            mainShellSetScreen(
                screen,
                Screen.WorkerMarketplace,
            )
        }
    }
}

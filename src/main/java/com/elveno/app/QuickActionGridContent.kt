/*
 * Fills a FlowRow with one tappable tile per HomeQuickAction, in list order: a 74 dp wide column
 * with the icon on a 48 dp rounded square in the action's colour and the label below it. Taps
 * never go to an action object. Each tile's click runs handleAction, which picks one of the two
 * screen callbacks by comparing the label text.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

internal class QuickActionGridContent(
    private val actions: List<HomeQuickAction>,
    private val onGoLocation: () -> Unit,
    private val onPostJob: () -> Unit
) {
    @Composable
    operator fun invoke(
        flowRow: FlowRowScope
    ) {
        val actions = actions
        val onGoLocation = onGoLocation
        val onPostJob = onPostJob
        for (action in actions) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(74.dp)
                    .clickable(
                        onClick = remember(action, onGoLocation, onPostJob) {
                            {
                                handleAction(
                                    action,
                                    onGoLocation,
                                    onPostJob
                                )
                            }
                        }
                    )
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(48.dp)
                        .background(action.color, RoundedCornerShape(8.dp))
                ) {
                    // With a null contentDescription the icon is not announced on its own. The
                    // label text below is what describes the tile.
                    Icon(
                        imageVector = action.icon,
                        contentDescription = null,
                        tint = NeighborsColors.roseDark
                    )
                }
                val getLabel = action.label

                Text(
                    text = getLabel,
                    color = NeighborsColors.ink,
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * handleAction sits in the companion and gets the callbacks as arguments, so it holds no
     * reference to any instance.
     */
    companion object {
        // "Support" and "More" lead to the location screen, every other action to posting a job
        private fun handleAction(
            action: HomeQuickAction,
            onGoLocation: () -> Unit,
            onPostJob: () -> Unit
        ) {
            // The match is exact and case-sensitive. "Support" fails the first test, so
            // onGoLocation runs. "Hire", "support" or "More " pass both tests, so onPostJob runs,
            // as it does for any label not named here.
            if (action.label != "Support" && action.label != "More") {
                onPostJob()
            } else {
                onGoLocation()
            }
        }
    }
}

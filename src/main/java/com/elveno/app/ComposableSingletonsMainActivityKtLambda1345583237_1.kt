/*
 * Provides a lazy-list item that shows the noActiveWorkContent composable inside a NeighborsCard,
 * with an 18 dp padding modifier passed to the card.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard

val `lambda-1345583237`: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    NeighborsCard(modifier = Modifier.padding(18.dp), content = MainActivityLambda1857261049.noActiveWorkContent)
}

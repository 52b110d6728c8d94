/*
 * Supplies a lazy-list item whose only content is a 16 dp tall spacer, which puts a fixed vertical
 * gap between the items around it.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val `lambda-1104121883`: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

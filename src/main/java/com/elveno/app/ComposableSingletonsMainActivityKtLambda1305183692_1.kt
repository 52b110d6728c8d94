/*
 * Provides a lazy-list item rendering the rose gradient header Actions with its short subtitle.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

val `lambda-1305183692`: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    RoseGradientHeader("Actions", "What needs you now.")
}

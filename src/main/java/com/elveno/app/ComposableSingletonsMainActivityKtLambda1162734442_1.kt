/*
 * Provides a lazy-list item that renders the rose gradient header titled Work with its subtitle.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

val `lambda-1162734442`: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    RoseGradientHeader("Work", "Track accepted jobs, evidence chat, completion, and disputes.")
}

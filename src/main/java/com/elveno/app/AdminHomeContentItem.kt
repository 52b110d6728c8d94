package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

// Header item of the admin home list.
internal fun adminHomeContentItem(user: LocalUser): @Composable LazyItemScope.() -> Unit = {
    RoseGradientHeader(
        title = "Admin",
        subtitle = "Trust operations for ${user.region}.",
    )
}

@file:JvmName("GuestMarketplaceScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.Composer
import com.elveno.core.designsystem.SectionTitle

// Targets of R8 lambda groups on the GuestMarketplaceScreenKt facade.

// TextRowRenderer kind 0: the restart lambda of a guest section's title.
fun guestSectionTitle(text: String, changed: Int, composer: Composer, force: Int): Any = runOn(composer, changed) { SectionTitle(text) }

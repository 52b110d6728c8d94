package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button label: customers post, everyone else looks for jobs. */
@Composable
internal fun HomeAssuranceBannerLabel(user: LocalUser) {
    // Every role other than Customer shows "Jobs".
    Text(if (user.role == UserRole.Customer) "Post" else "Jobs")
}

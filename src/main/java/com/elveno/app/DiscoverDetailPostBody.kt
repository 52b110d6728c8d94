/*
 * Fills a column with a post's detail. invoke casts the body lambda straight to the three-argument
 * function type and calls it. That call runs content, which shows the post's tag as a StatusPill,
 * then its title as a SectionTitle, then its body as plain Text.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

class DiscoverDetailPostBody(
    private val post: DiscoverPost,
) : (ColumnScope, Composer, Int) -> Unit {
    // Compiled composable lambdas take the composer and change flags as trailing arguments.
    private val body: @Composable ColumnScope.() -> Unit = { content(this) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as (ColumnScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }

    @Composable
    fun content(scope: ColumnScope) {
        StatusPill(post.tag)
        SectionTitle(post.title)
        Text(post.body)
    }
}

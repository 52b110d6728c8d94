/*
 * Lets callers that work with an explicit composer emit a Spacer or a FlowRow through
 * runComposable. b_2.a takes only a modifier. H_2.a maps a nullable modifier, a default mask and
 * an untyped overflow and content onto FlowRow's parameters.
 */
package w

import V.runComposable
import V.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) {
        runComposable(composer) { Spacer(modifier) }
    }
}

object H_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        runComposable(composer) {
            // Bits 8 and 16 raise the per-row item limit and the line limit to Int.MAX_VALUE,
            // which means no limit, so default 24 ignores both passed counts. An overflow that is
            // not a FlowRowOverflow becomes Clip.
            FlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                maxItemsInEachRow = if ((default and 8) != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if ((default and 16) != 0) Int.MAX_VALUE else maxLines,
                overflow = overflow as? FlowRowOverflow ?: FlowRowOverflow.Clip,
                content = content.asComposable<@Composable FlowRowScope.() -> Unit>(),
            )
        }
    }
}

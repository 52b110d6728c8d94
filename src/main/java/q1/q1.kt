/*
 * Turns positional, nullable arguments into calls to Compose's LazyRow and Image. A null argument
 * takes the library default. For the primitive arguments, a bit in the default mask selects the
 * default instead. Both calls run inside runComposable on the caller's composer.
 */
package q1

import V.runComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        runComposable(composer) {
            // A null state falls back to rememberLazyListState, so the scroll position is
            // remembered at this call site. Scrolling is on when true is passed or bit 128 is set,
            // so default 128 with false still scrolls. content must be a function that takes the
            // LazyListScope, or the cast fails.
            LazyRow(
                modifier = modifier ?: Modifier,
                state = state ?: rememberLazyListState(),
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
                verticalAlignment = verticalAlignment ?: Alignment.Top,
                flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = userScrollEnabled || (default and 128) != 0,
                content = content as LazyListScope.() -> Unit,
            )
        }
    }
}

object d_2 {
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        runComposable(composer) {
            // DefaultAlpha (fully opaque) is used only when bit 32 is set. Otherwise the passed
            // alpha is used as is, so alpha 0 with the bit clear draws nothing visible.
            Image(
                painter,
                contentDescription,
                modifier ?: Modifier,
                alignment ?: Alignment.Center,
                contentScale ?: ContentScale.Fit,
                if ((default and 32) != 0) DefaultAlpha else alpha,
            )
        }
    }
}

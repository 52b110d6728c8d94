// Stand-in for the Android-only androidx.compose.ui.platform.ComposeView: a view that keeps the
// composable content an activity sets, for the device stand-in to show. Only what this app calls.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

class ComposeView(context: Context) : FrameLayout(context) {
    var content: (@Composable () -> Unit)? = null
        private set

    fun setParentCompositionContext(parent: CompositionContext?) = Unit

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }
}

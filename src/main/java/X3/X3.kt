package X3

import android.view.View
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import kotlin.math.roundToInt

// R8-merged statics (part: roundToInt, the Rounded.Phone cache and the view tree's saved-state owner).
object a_2 {
    // Cache of the inlined Rounded.Phone builder.
    @JvmField var d: ImageVector? = null

    @JvmStatic fun Q(value: Float) = value.roundToInt()

    @JvmStatic fun F(view: View) = view.findViewTreeSavedStateRegistryOwner()
}

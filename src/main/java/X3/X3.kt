package X3

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

// R8-merged statics (part: roundToInt and the Rounded.Phone cache).
object a_2 {
    // Cache of the inlined Rounded.Phone builder.
    @JvmField var d: ImageVector? = null

    @JvmStatic fun Q(value: Float) = value.roundToInt()
}

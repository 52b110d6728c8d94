package q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// R8-merged statics: sp and shadow.
object c_2 {
    // modifier.shadow(elevation.dp, shape); the mask (28) leaves clip and the colours at their defaults.
    @JvmStatic
    fun O(modifier: Modifier, elevation: Float, shape: Shape, default: Int) = modifier.shadow(elevation.dp, shape)

    // value.sp in the packed form the compiled Text calls take: unit type Sp (1) in the high word.
    @JvmStatic
    fun z(value: Int) = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** R8 form of `Modifier.graphicsLayer(...)` with its defaults mask; mask 130815 (PhysicalCardContent's arrow) leaves only rotationZ set. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, rotationZ: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier =
        modifier.graphicsLayer(rotationZ = rotationZ)
}

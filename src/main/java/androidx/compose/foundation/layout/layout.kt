/*
 * Static bridges that turn raw Float or Number values into dp-based padding, size and width
 * modifiers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /**
     * Only horizontal padding is set, so top and bottom stay at 0.dp.
     */
    @JvmStatic
    fun a(mask: Int, horizontal: Number): PaddingValues = PaddingValues(horizontal = horizontal.toFloat().dp)

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}

object c_2 {
    /**
     * Built once, so every caller shares the same fillMaxSize modifier.
     */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    /**
     * A fraction of 1f fills the whole width, and 0.5f fills half of it.
     */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun p(width: Number): Modifier = Modifier.width(width.toFloat().dp)
}

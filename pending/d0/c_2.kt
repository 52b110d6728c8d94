package d0

import D.e0_2
import T0.b_2
import V3.d_2
import kotlin.jvm.internal.l_2

// Density that forwards both values to the density held by [f].
class c_2 : b_2 {
    var g: e0_2? = null
    var f: a_2 = g_2.f

    override fun a(): Float = f.a().a()

    /**
     * Stores the new e0_2 in [g], replacing any earlier one.
     */
    fun c(block: d_2<*, *>): e0_2 {
        val result = e0_2(11, false)
        result.g = block as l_2
        g = result
        return result
    }

    override fun o(): Float = f.a().o()
}

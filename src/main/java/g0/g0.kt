package g0

import androidx.compose.ui.graphics.Color

object L_2 {
    // Color(argb), boxed as the Java palette stores it (Kotlin reads the fields as Color).
    @JvmStatic
    @JvmName("d")
    fun d(argb: Long): Color? = Color(argb)

    // The packed value the palette's getters return.
    @JvmStatic
    @JvmName("v")
    fun v(color: Color?): Long = color!!.value.toLong()
}

package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

typealias C_2 = ImageBitmap
typealias T_2 = SolidColor

// Color.Companion constants under their R8 names; i is Color.toString of a packed colour.
object u {
    val b = Color.Black
    val c = Color.White
    val h = Color.Unspecified

    @JvmStatic
    fun i(color: Long) = Color(color.toULong()).toString()
}

object L_2 {
    @JvmField val a: Shape = RectangleShape

    // Color(argb), boxed as the Java palette stores it (Kotlin reads the fields as Color).
    @JvmStatic
    @JvmName("d")
    fun d(argb: Long): Color? = Color(argb)

    // The packed value the palette's getters return.
    @JvmStatic
    @JvmName("v")
    fun v(color: Color?): Long = color!!.value.toLong()
}

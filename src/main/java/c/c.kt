package c

import androidx.activity.compose.DefaultActivityContentLayoutParams

/** R8 name of androidx.activity.compose's default content layout parameters. */
object f_2 {
    @JvmField
    val a = DefaultActivityContentLayoutParams
}

package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AttachMoney
import androidx.compose.material.icons.rounded.Delete

// R8-merged statics: listOf(element) and icon getters.
object a_2 {
    @JvmStatic fun <T> v(element: T) = listOf(element)

    @JvmStatic fun l() = Icons.Rounded.Add
    @JvmStatic fun m() = Icons.Rounded.Delete
    @JvmStatic fun q() = Icons.Rounded.AttachMoney
}

package y2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Work

// R8-merged icon getters.
object a_2 {
    @JvmStatic fun D() = Icons.Rounded.Forum
    @JvmStatic fun z() = Icons.Rounded.Work
}

typealias a = a_2

package Z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

typealias Modifier = androidx.compose.ui.Modifier

typealias h_2 = Alignment.Vertical

object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object b_2 {
    @JvmField
    val f: Alignment = Alignment.TopStart

    @JvmField
    val j: Alignment = Alignment.Center

    @JvmField
    val o: Alignment.Vertical = Alignment.Top

    @JvmField
    val p: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val r: Alignment.Horizontal = Alignment.Start
}

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}

package v4

import V.asComposable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

// R8-merged statics: painterResource, an icon builder's cache and the first commit's icon getters.
object d_2 {
    // painterResource(id) as the compiled callers call it: (id, composer).
    @JvmStatic fun c0(id: Int, composer: Composer?): Painter {
        val load: @Composable (Int) -> Painter = { painterResource(it) }
        return load.asComposable<(Int, Composer?, Int) -> Painter>()(id, composer, 0)
    }
}

object l_2 {
    // Cache of the inlined Rounded.AttachFile builder.
    @JvmField var a_3: ImageVector? = null
}

object IconVectors {
    @JvmStatic fun emptyState() = Icons.Rounded.DateRange
}

fun trustHeadingIcon() = Icons.Rounded.Verified

package w

import V.runComposable
import V.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias RowScope = androidx.compose.foundation.layout.RowScope

typealias h0_2 = androidx.compose.foundation.layout.RowScope

typealias u = ColumnScope

typealias q_2 = BoxScope

typealias O_2 = FlowRowScope

typealias N_2 = Arrangement.Horizontal

typealias g0_2 = MeasurePolicy

typealias f_2 = Arrangement.HorizontalOrVertical

fun f_2(space: Number): f_2 = Arrangement.spacedBy(space.toFloat().dp)

object i_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}

object b_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) {
        runComposable(composer) { Spacer(modifier) }
    }
}

object H_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        runComposable(composer) {
            FlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                maxItemsInEachRow = if ((default and 8) != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if ((default and 16) != 0) Int.MAX_VALUE else maxLines,
                overflow = overflow as? FlowRowOverflow ?: FlowRowOverflow.Clip,
                content = content.asComposable<@Composable FlowRowScope.() -> Unit>(),
            )
        }
    }
}

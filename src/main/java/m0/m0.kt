/*
 * Wraps Compose's ImageVector.Builder and PathBuilder behind short names so that icon code can
 * build a vector step by step. g_2 records path commands, e_2.a adds the nodes from those commands
 * as one filled path, and e_2.b returns the finished ImageVector. f_2 and H_2.a re-export
 * ImageVector and the default fill type.
 */
package m0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f_2 = ImageVector

object H_2 {
    val a = DefaultFillType
}

// ImageVector.Builder under its R8 names. The one call shape leaves tintColor and tintBlendMode
// (mask 96) at their defaults.
class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    /**
     * Width and height are turned into dp. The tint arguments and the default mask are ignored, so
     * the builder keeps its own tint defaults.
     */
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b() = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: Brush) {
            // Each call adds a separate path, and the fill type and stroke keep the defaults of
            // addPath.
            builder.builder.addPath(pathData = nodes, fill = fill)
        }
    }
}

// PathBuilder under its R8 names.
class g_2(unused: Int) {
    private val builder = PathBuilder()
    val a: List<PathNode> get() = builder.nodes

    fun c() { builder.close() }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(x: Float) { builder.horizontalLineTo(x) }
    fun i(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun j(x: Float, y: Float) { builder.moveTo(x, y) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun n(y: Float) { builder.verticalLineTo(y) }
    fun o(dy: Float) { builder.verticalLineToRelative(dy) }
}

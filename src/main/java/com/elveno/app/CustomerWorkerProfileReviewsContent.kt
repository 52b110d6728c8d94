/*
 * Renders a recent-reviews card. The header badge reads "New" when there are no reviews and shows
 * the total count otherwise. Below it comes either a row of up to three review previews, padded
 * with fillers to three slots, or, when there are no reviews, a muted 13-size hint text. Each
 * branch begins with its own U(...) call and ends with p(false). The row uses the same node steps
 * as the other profile sections: policy, P, m(), materialize, Y(), then l or h0 chosen by O_3,
 * then the N.d_2.T writes.
 */
package com.elveno.app

import com.elveno.core.designsystem.NeighborsColors
import q0.c_2
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

internal class CustomerWorkerProfileReviewsContent(
    private val reviews: List<LocalReview>,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // The casts throw ClassCastException unless the arguments are a ColumnScope, an N.m_2? and
        // a Number, and the result is always Unit.
        invoke(o1 as ColumnScope, o2 as N.m_2?, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$PhysicalCard`: ColumnScope,
        composer: N.m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 17) != 16 || !(composer as N.q_2).B()) {
            SectionHeader(
                "Recent reviews",
                if (reviews.isEmpty()) "New" else reviews.size.toString(),
                null,
                composer,
                6,
                4
            )
            if (!reviews.isEmpty()) {
                val composer = composer as N.q_2
                composer.U(-430116212)
                val arrangement = Arrangement.spacedBy(8f.dp)
                val baseModifier = Modifier
                val rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                val list = reviews
                val rowPolicy = w.f0_2.b(arrangement, Alignment.Top, composer, 6)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowNodeModifier = composer.materialize(rowModifier)
                val rowFactory = y0.j_2.b
                composer.Y()
                if (composer.O_3) {
                    composer.l(rowFactory)
                } else {
                    composer.h0()
                }
                N.d_2.T(composer, y0.j_2.f, rowPolicy)
                N.d_2.T(composer, y0.j_2.e, rowLocals)
                val setRowKeyHash = y0.j_2.g
                if (composer.O_3 || composer.K() != rowKey) {
                    AppUtils.applyTwoSteps(rowKey, composer, rowKey, setRowKeyHash)
                }
                N.d_2.T(composer, y0.j_2.d, rowNodeModifier)
                val rowScope = w.i0_2.a
                composer.U(1481339238)
                // take(3) caps the previews at three, whatever the length of the list.
                val iterator = list.take(3).iterator()
                while (iterator.hasNext()) {
                    WorkerReviewPreview(
                        iterator.next() as LocalReview,
                        rowScope.b(baseModifier, 1.0f),
                        composer,
                        0,
                        0
                    )
                }
                composer.p(false)
                composer.U(1481343912)
                // Keep three slots in the row even with fewer reviews.
                var placeholders = 3 - list.take(3).size
                if (placeholders < 0) {
                    placeholders = 0
                }
                for (index in 0 until placeholders) {
                    w.b_2.a(composer, rowScope.b(baseModifier, 1.0f))
                }
                // These calls pair in reverse order with U(1481343912), the row's Y() and
                // U(-430116212).
                composer.p(false)
                composer.p(true)
                composer.p(false)
            } else {
                val composer = composer as N.q_2
                // The empty branch uses a different U key from the list branch and draws only the
                // hint text before its p(false).
                composer.U(-430259215)
                K.F2_2.b(
                    "Completed-job reviews will appear here.",
                    null,
                    NeighborsColors.INSTANCE.muted_0d7_KjU,
                    c_2.z(13),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3078,
                    0,
                    131058
                )
                composer.p(false)
            }
        } else {
            (composer as N.q_2).P()
        }
    }
}

/*
 * Renders a worker's gallery card as two rows stacked in the caller's column. When the gallery has
 * entries, the first row draws each one through UriImage with the media access token, then adds
 * icon placeholder tiles until there are three tiles. When the gallery is empty, the first row
 * shows artwork tiles for the worker's categories instead. A row of service chips always follows,
 * built by the same category-or-primary-trade rule as the empty-gallery tiles. Every row and box
 * node is emitted by the same inline steps: build a policy, read P and m(), materialize the
 * modifier, call Y(), pick l(factory) or h0() by O_3, then write policy, locals, key hash and
 * modifier.
 */
package com.elveno.app

import androidx.compose.foundation.layout.c_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope

internal class CustomerWorkerProfileGalleryContent(
    private val gallery: List<String>,
    private val mediaAccessToken: String,
    private val worker: LocalWorkerProfile,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    /**
     * o1, o2 and o3 must be a ColumnScope, an N.m_2? and a Number, or the casts throw ClassCastException.
     * o3 is narrowed with toInt().
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as ColumnScope, o2 as N.m_2?, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$PhysicalCard`: ColumnScope,
        composer: N.m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 17) != 16 || !(composer as N.q_2).B()) {
            val composer = composer as N.q_2
            // The empty flag alone picks the first-row branch, and each branch begins with its own
            // U(...) call, so the two layouts never share an opening call.
            val empty = gallery.isEmpty()
            val contentScale = ContentScale.Crop
            // These values are shared by all three rows, so every tile and chip gets the same
            // rowScope.b(baseModifier, 1.0f) modifier and top alignment.
            val rowScope = w.i0_2.a
            val verticalAlignment = Alignment.Top
            val baseModifier = Modifier
            if (!empty) {
                composer.U(-698779867)
                val spacing = 8f
                val arrangement = Arrangement.spacedBy(spacing.dp)
                val rowModifier = c_2.d(baseModifier, 1.0f)
                val images = gallery
                val accessToken = mediaAccessToken
                val profile = worker
                // The policy is built from the 8 dp spacing and top alignment before P, m() and
                // materialize are read. It is then written to the node with N.d_2.T under
                // y0.j_2.f, next to the locals under y0.j_2.e and the modifier under y0.j_2.d.
                val rowPolicy = w.f0_2.b(arrangement, verticalAlignment, composer, 6)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowNodeModifier = composer.materialize(rowModifier)
                val rowFactory = y0.j_2.b
                composer.Y()
                // O_3 decides between l(rowFactory) and h0(), and the same choice repeats for
                // every box node further down.
                if (composer.O_3) {
                    composer.l(rowFactory)
                } else {
                    composer.h0()
                }
                N.d_2.T(composer, y0.j_2.f, rowPolicy)
                N.d_2.T(composer, y0.j_2.e, rowLocals)
                val setRowKeyHash = y0.j_2.g
                // The key hash is applied again only when O_3 is set or K() no longer equals the
                // rowKey read before Y() was called.
                if (composer.O_3 || composer.K() != rowKey) {
                    AppUtils.applyTwoSteps(rowKey, composer, rowKey, setRowKeyHash)
                }
                N.d_2.T(composer, y0.j_2.d, rowNodeModifier)
                composer.U(669754402)
                val iterator = images.iterator()
                while (iterator.hasNext()) {
                    // Each gallery entry becomes one tile sized with c_2.f(..., 116f), clipped to
                    // 8 dp rounded corners and cropped. There is no upper limit, so a gallery of
                    // five entries draws five tiles.
                    UriImage(
                        iterator.next(),
                        c_2.f(rowScope.b(baseModifier, 1.0f), 116f).clip(RoundedCornerShape(spacing.dp)),
                        contentScale,
                        accessToken,
                        420,
                        null,
                        composer,
                        24960,
                        32
                    )
                }
                composer.p(false)
                composer.U(669768229)
                // Fill the row up to three tiles with category placeholders.
                var placeholders = 3 - images.size
                // The clamp keeps the loop range empty for large galleries. For example, 5 images
                // give 3 - 5 = -2, which is clamped to 0, so no placeholders are drawn, while 1
                // image gives 2 placeholders.
                if (placeholders < 0) {
                    placeholders = 0
                }
                for (index in 0 until placeholders) {
                    val tileModifier = c_2.f(rowScope.b(baseModifier, 1.0f), 116f).clip(RoundedCornerShape(spacing.dp))
                    val colors = NeighborsColors.INSTANCE
                    // The tile is clipped to rounded corners first and then given the mist
                    // background with RectangleShape, so the background follows the clipped
                    // outline, and the icon inside is centered.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        tileModifier,
                        colors.mist_0d7_KjU,
                        RectangleShape
                    )
                    val boxPolicy = w.n_2.e(Alignment.Center, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxNodeModifier = composer.materialize(backgroundModifier)
                    val boxFactory = y0.j_2.b
                    composer.Y()
                    if (composer.O_3) {
                        composer.l(boxFactory)
                    } else {
                        composer.h0()
                    }
                    N.d_2.T(composer, y0.j_2.f, boxPolicy)
                    N.d_2.T(composer, y0.j_2.e, boxLocals)
                    val setBoxKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.K() != boxKey) {
                        AppUtils.applyTwoSteps(boxKey, composer, boxKey, setBoxKeyHash)
                    }
                    N.d_2.T(composer, y0.j_2.d, boxNodeModifier)
                    // Every placeholder in a pass shows the icon for the first category. When
                    // categories is empty, workerCategoryIcon receives an empty string.
                    val category = profile.categories.firstOrNull() ?: ""
                    K.H0_2.a(
                        workerCategoryIcon(category),
                        null,
                        null,
                        colors.coral_0d7_KjU,
                        composer,
                        48,
                        4
                    )
                    // Each Y() in this file has one later p(true) for the same node, and this one
                    // pairs with the placeholder box opened inside the loop.
                    composer.p(true)
                }
                // These three calls pair in reverse order with U(669768229), the row's Y() and
                // U(-698779867).
                composer.p(false)
                composer.p(true)
                composer.p(false)
            } else {
                composer.U(-697683614)
                val spacing = 8f
                val arrangement = Arrangement.spacedBy(spacing.dp)
                val rowModifier = c_2.d(baseModifier, 1.0f)
                val profile = worker
                val rowPolicy = w.f0_2.b(arrangement, verticalAlignment, composer, 6)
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
                composer.U(1401829195)
                // Up to three categories become artwork tiles, and a worker with no categories
                // gets one tile from workerPrimaryTrade. This row therefore always has between one
                // and three tiles.
                val topCategories = profile.categories.take(3)
                val iterator = (if (topCategories.isEmpty()) {
                    listOf(workerPrimaryTrade(profile))
                } else {
                    topCategories
                }).iterator()
                while (iterator.hasNext()) {
                    val category = iterator.next() as String
                    val tileModifier = c_2.f(rowScope.b(baseModifier, 1.0f), 116f).clip(RoundedCornerShape(spacing.dp))
                    val boxPolicy = w.n_2.e(Alignment.TopStart, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxNodeModifier = composer.materialize(tileModifier)
                    val boxFactory = y0.j_2.b
                    composer.Y()
                    if (composer.O_3) {
                        composer.l(boxFactory)
                    } else {
                        composer.h0()
                    }
                    N.d_2.T(composer, y0.j_2.f, boxPolicy)
                    N.d_2.T(composer, y0.j_2.e, boxLocals)
                    val setBoxKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.K() != boxKey) {
                        AppUtils.applyTwoSteps(boxKey, composer, boxKey, setBoxKeyHash)
                    }
                    N.d_2.T(composer, y0.j_2.d, boxNodeModifier)
                    // The artwork from serviceCategoryArtwork goes through v4.d_2.c0. The category
                    // name is the second argument, and the Crop scale is the same one used for the
                    // gallery images.
                    q1.d_2.b(
                        v4.d_2.c0(serviceCategoryArtwork(category), composer),
                        category,
                        c_2.b,
                        null,
                        contentScale,
                        0.0f,
                        composer,
                        24960,
                        104
                    )
                    composer.p(true)
                }
                // These calls pair with U(1401829195), the row's Y() and U(-697683614), mirroring
                // the end of the non-empty branch.
                composer.p(false)
                composer.p(true)
                composer.p(false)
            }
            // The chip row runs after either branch, so it appears whether or not the gallery has
            // entries. It repeats the category-selection rule from the empty branch on its own.
            val chipsArrangement = Arrangement.spacedBy(8f.dp)
            val chipsModifier = c_2.d(baseModifier, 1.0f)
            val chipsProfile = worker
            val chipsPolicy = w.f0_2.b(chipsArrangement, verticalAlignment, composer, 6)
            val chipsKey = composer.P
            val chipsLocals = composer.m()
            val chipsNodeModifier = composer.materialize(chipsModifier)
            val chipsFactory = y0.j_2.b
            composer.Y()
            if (composer.O_3) {
                composer.l(chipsFactory)
            } else {
                composer.h0()
            }
            N.d_2.T(composer, y0.j_2.f, chipsPolicy)
            N.d_2.T(composer, y0.j_2.e, chipsLocals)
            val setChipsKeyHash = y0.j_2.g
            if (composer.O_3 || composer.K() != chipsKey) {
                AppUtils.applyTwoSteps(chipsKey, composer, chipsKey, setChipsKeyHash)
            }
            N.d_2.T(composer, y0.j_2.d, chipsNodeModifier)
            composer.U(-1890076889)
            // For example, categories [a, b, c, d] give chips for a, b and c, and an empty list
            // gives a single chip from workerPrimaryTrade.
            val chipCategories = chipsProfile.categories.take(3)
            val chipIterator = (if (chipCategories.isEmpty()) {
                listOf(workerPrimaryTrade(chipsProfile))
            } else {
                chipCategories
            }).iterator()
            while (chipIterator.hasNext()) {
                WorkerServiceChip(
                    chipIterator.next() as String,
                    rowScope.b(baseModifier, 1.0f),
                    composer,
                    0,
                    0
                )
            }
            // p(false) pairs with U(-1890076889), and p(true) pairs with the chip row's Y().
            composer.p(false)
            composer.p(true)
        } else {
            (composer as N.q_2).P()
        }
    }
}

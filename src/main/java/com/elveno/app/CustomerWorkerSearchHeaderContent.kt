/*
 * Renders the search screen's header item. It reads the current query from queryState, makes a
 * query-change callback and passes both to HireMarketplaceHeader, together with the user, the
 * filtered and total worker counts and onPostJob. Any query typed into the header is cut to 80
 * characters before it is stored back into queryState.
 */
package com.elveno.app

import N.d0_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class CustomerWorkerSearchHeaderContent(
    private val user: LocalUser?,
    private val queryState: d0_2,
    private val filteredWorkers: List<LocalWorkerProfile>,
    private val workers: List<LocalWorkerProfile>,
    private val onPostJob: V3.a_2,
) : V3.g_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as LazyItemScope, o2 as N.m_2?, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$item`: LazyItemScope,
        composer: N.m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 17) != 16 || !(composer as N.q_2).B()) {
            val query = `CustomerWorkerSearchScreen$lambda$617`(queryState)
            val composer = composer as N.q_2
            composer.U(5004770)
            val queryChanged = composer.f(queryState)
            val state = queryState
            var onQueryChange = composer.K()
            // A new callback is created and handed to e0 only when f(queryState) returns true or
            // K() returns N.l_2.a. Otherwise the object returned by K() is reused.
            if (queryChanged || onQueryChange == N.l_2.a) {
                onQueryChange = object : V3.d_2 {
                    override fun invoke(p1: Any?): Any? = updateQuery(state, p1 as String)
                }
                composer.e0(onQueryChange)
            }
            val queryCallback = onQueryChange as V3.d_2
            composer.p(false)
            HireMarketplaceHeader(
                user,
                query,
                queryCallback,
                filteredWorkers.size,
                workers.size,
                onPostJob,
                composer,
                0
            )
        } else {
            (composer as N.q_2).P()
        }
    }

    companion object {
        private fun updateQuery(
            queryState: d0_2,
            it: String,
        ): Unit {
            // take(80) truncates the input, so a 100-character query is stored as its first 80
            // characters and shorter queries pass through unchanged.
            `CustomerWorkerSearchScreen$lambda$618`(queryState, it.take(80))
            return Unit
        }
    }
}

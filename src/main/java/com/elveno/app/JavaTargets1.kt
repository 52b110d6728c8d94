@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.Composer

// ItemListListener kind 1: the restart lambda of WorkerRoutePlannerCard.
@Suppress("UNCHECKED_CAST")
fun workerRoutePlannerCard(items: List<*>, callback: V3.d_2, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { WorkerRoutePlannerCard(items as List<MatchRecommendation>, callback as (Int) -> Unit) }

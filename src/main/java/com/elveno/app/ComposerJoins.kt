/*
 * Short aliases for Compose runtime, layout, lazy-list and coroutine channel members, each
 * forwarding to one public member so call sites can use the brief names. Most forward to the
 * Composer members that drive a composition: skipping, remembered values, change checks, replace
 * groups and node emission. The start and end calls must pair up within one composable.
 * ComposeHelpers bundles a node's key-hash step and a spacing that also opens a replace group.
 */
package com.elveno.app

import V.asComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.SendChannel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

// The decompiled code calls Composer, RowScope, LazyListScope and SendChannel members under their
// shortened names; each one forwards to the public member.

internal fun Composer.B(): Boolean = skipping

internal fun Composer.P() = skipToGroupEnd()

/**
 * The property P and the function P() share a name; hashCode() turns the composer's key hash into
 * an Int whatever its declared type.
 */
internal val Composer.P: Int
    @OptIn(InternalComposeApi::class)
    get() = compositeKeyHashCode.hashCode()

internal val Composer.O_3: Boolean
    get() = inserting

internal val Composer.a: Applier<*>
    get() = applier

internal fun Composer.U(key: Int) = startReplaceGroup(key)

/**
 * The nullable receiver is unwrapped with !!, so a null composer throws; isNode must match the
 * start call, endNode after a node start and endReplaceGroup after U.
 */
internal fun Composer?.p(isNode: Boolean) = if (isNode) this!!.endNode() else this!!.endReplaceGroup()

internal fun Composer.K(): Any? = rememberedValue()

internal fun Composer.e0(value: Any?) = updateRememberedValue(value)

internal fun Composer.f(value: Any?): Boolean = changed(value)

internal fun Composer.h(value: Any?): Boolean = changedInstance(value)

internal fun Composer.d(value: Int): Boolean = changed(value)

internal fun Composer.c(value: Float): Boolean = changed(value)

internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/**
 * Node emission order: Y starts the node, then l creates it while O_3 (inserting) is true or h0
 * reuses the existing one.
 */
internal fun Composer.Y() = startReusableNode()

internal fun <T> Composer.l(factory: () -> T) = createNode(factory)

internal fun Composer.h0() = useNode()

internal fun <V> Composer.b(value: V, block: (Any?, V) -> Unit) = apply(value, block)

internal fun RowScope.b(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight)

/**
 * itemContent arrives untyped and is converted to an item lambda before items gets it; a count of
 * zero adds nothing.
 */
internal fun LazyListScope.A(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent.asComposable<@Composable LazyItemScope.(Int) -> Unit>())

internal fun SendChannel<Any?>.k(cause: Throwable?) = close(cause)

/**
 * trySend does not suspend; a full or closed channel is reported in the returned result, not
 * thrown.
 */
internal fun SendChannel<Any?>.l(element: Any?) = trySend(element)

// The inlined body of RowScope.weight built its element directly; this builds the same modifier.
internal fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(w.i0_2.a) { Modifier.weight(weight, fill) }

// The inbox header's outlined helpers: the key-hash step of a node, and a spacing made as a remember group opens.
internal object ComposeHelpers {
    fun setCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: y0.h_2) = AppUtils.applyTwoSteps(hash, composer, key, setter)

    /**
     * The spacing is built first, then group key is opened; the caller must close it with
     * p(false).
     */
    fun spacingInGroup(space: Float, composer: Composer, key: Int) = Arrangement.spacedBy(space.dp).also { composer.U(key) }
}

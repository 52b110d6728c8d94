package J3

import V.runComposable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.enums.EnumEntries

// R8-merged statics: enumEntries, clip, rememberSaveable and icon getters.
object B_2 {
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun <E : Enum<E>> n(entries: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(entries)

    @JvmStatic
    fun h(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    // rememberSaveable(*inputs, init = init) on the caller's composer; saver and key (mask 6) stay default.
    @JvmStatic
    fun F(inputs: Array<Any>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, default: Int): Any? {
        var value: Any? = null
        runComposable(composer) { value = rememberSaveable(*inputs, init = init as () -> Any) }
        return value
    }

    @JvmStatic fun s() = Icons.Rounded.AdminPanelSettings
    @JvmStatic fun u() = Icons.Rounded.Search
}

// kotlin.collections.CollectionsKt members under their R8 names.
object o_2 {
    @JvmStatic fun <T> h0(iterable: Iterable<T>, n: Int) = iterable.take(n)
    @JvmStatic fun <T> d0(iterable: Iterable<T>, element: T) = iterable.minus(element)
    @JvmStatic fun <T> f0(collection: Collection<T>, element: T) = collection.plus(element)
    @JvmStatic fun <T> W(list: List<T>) = list.firstOrNull()
    @JvmStatic fun <T> S(iterable: Iterable<T>, element: T) = iterable.contains(element)

    // chunked with a size R8 folded in; 2 is a guess (three region chips, split into rows).
    @JvmStatic fun <T> R(list: List<T>) = list.chunked(2)
}

object p_2 {
    @JvmStatic fun <T> I(vararg elements: T) = listOf(*elements)

    // The decompiled form passes the array itself, as the compiled call does.
    @JvmStatic @JvmName("IArray") fun <T> I(elements: Array<out T>) = elements.asList()
}

package J3

import V.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.enums.EnumEntries

// R8-merged statics: enumEntries and rememberSaveable.
object B_2 {
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun <E : Enum<E>> n(entries: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(entries)

    // rememberSaveable(*inputs, init = init) on the caller's composer; saver and key (mask 6) stay default.
    @JvmStatic
    fun F(inputs: Array<Any>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, default: Int): Any? {
        var value: Any? = null
        runComposable(composer) { value = rememberSaveable(*inputs, init = init as () -> Any) }
        return value
    }
}

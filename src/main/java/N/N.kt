/*
 * Gives the Composer, MutableState and MutableIntState types extra alias names, and exposes
 * Composer.Empty and Updater.set as statics that take the composer explicitly.
 */
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater

typealias m_2 = Composer

typealias q_2 = Composer

typealias d0_2 = MutableState<Any?>

typealias b0_2 = MutableIntState

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

object d_2 {
    @JvmStatic
    fun <V> T(composer: Composer, block: (Any?, V) -> Unit, value: V) {
        Updater<Any?>(composer).set(value, block)
    }
}

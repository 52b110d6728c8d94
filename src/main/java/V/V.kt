package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object h_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer?): ComposableLambda = composableLambda(composer!!, key, true, block)
}

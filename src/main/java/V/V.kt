package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object h_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer?): ComposableLambda = composableLambda(composer!!, key, true, block)
}

/**
 * Hands a composable lambda to a slot of another arity without Kotlin's function-arity check: a
 * ComposableLambda (and c_2) implements Function2 to Function21 at once, and the check reads its
 * arity as 2, so `as @Composable Scope.() -> Unit` would throw.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asComposable(): T = this as T

/** Runs [content] on [composer] as a restart lambda: [changed] is the lambda's own flags (0: none). */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer?, changed: Int = 0, content: @androidx.compose.runtime.Composable () -> Unit) =
    (content as (Composer?, Int) -> Unit)(composer, changed)

package C

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope

/**
 * Stand-in for the runtime's composableLambda under its short name: the Java lambda runs with the
 * composer as a v.k and a Row or Column scope as a u0.r_2 or u0.g_2.
 */
object g_2 {
    @JvmStatic
    fun b(key: Int, lambda: Any, composer: Composer): c_2 {
        val block: Any = when (lambda) {
            is n2.f_2 -> { first: Any?, c: Composer, changed: Int ->
                val scope = when (first) {
                    is RowScope -> u0.r_2(first)
                    is ColumnScope -> u0.g_2(first)
                    else -> first
                }
                lambda.f(scope, v.k.of(c), changed)
                Unit
            }
            is n2.e_2 -> { c: Composer, changed: Int ->
                lambda.g(v.k.of(c), changed)
                Unit
            }
            else -> throw IllegalArgumentException("Not a composable lambda: $lambda")
        }
        return c_2(composableLambda(composer, key, true, block))
    }
}

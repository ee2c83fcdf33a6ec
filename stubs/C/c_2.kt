package C

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Stand-in for the runtime's ComposableLambda under its short name: a composable `() -> Unit` or
 * `Scope.() -> Unit` for Glance and Kotlin, with f the three-argument call the Java makes.
 */
class c_2(private val lambda: ComposableLambda) :
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }

    override fun invoke(first: Any?, composer: Composer, changed: Int) {
        lambda.invoke(first, composer, changed)
    }

    fun f(first: Any?, composer: Any?, changed: Any?): Any? = invoke(first, composer as Composer, changed as Int)
}

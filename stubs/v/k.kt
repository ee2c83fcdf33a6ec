@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package v

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * Stand-in for androidx.compose.runtime.Composer under its short name: the runtime's composer,
 * handed on whole, with the members the compiled Java calls under their short names.
 */
class k private constructor(private val composer: Composer) : Composer by composer {
    fun L(key: Int) = composer.startReplaceGroup(key)

    @Suppress("UNUSED_PARAMETER")
    fun n(isNode: Boolean) = composer.endReplaceGroup()

    fun N(key: Int): Composer = composer.startRestartGroup(key)

    fun p(): Q? = composer.endRestartGroup()?.let(::Q)

    fun e(value: Any?): Boolean = composer.changed(value)

    fun f(value: Any?): Boolean = composer.changedInstance(value)

    fun d(value: Int): Boolean = composer.changed(value)

    fun v(): Boolean = composer.skipping

    fun H() = composer.skipToGroupEnd()

    @OptIn(InternalComposeApi::class)
    fun i(local: CompositionLocal<*>): Any? = composer.consume(local)

    companion object {
        @JvmStatic
        fun of(composer: Composer): k = composer as? k ?: k(composer)
    }
}

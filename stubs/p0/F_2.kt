@file:JvmName("F_2")

package p0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize

/** Stand-in for Glance's sized content under its short name: content composed at the given size. */
@JvmName("a")
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun a(changed: Int, size: DpSize, content: n2.e_2, settings: X0_2, composer: Composer) {
    val sized: @Composable () -> Unit = {
        CompositionLocalProvider(LocalSize provides size) { content.g(v.k.of(currentComposer), 0) }
    }
    (sized as (Composer, Int) -> Unit)(composer, changed)
}

package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.glance.LocalSize

/** Stand-in for Glance's LocalSize under its short name: read gives the widget's size as an H.b_2. */
class e_2 private constructor() {
    @OptIn(InternalComposeApi::class)
    fun read(composer: Composer): Any = H.b_2(composer.consume(LocalSize))

    companion object {
        @JvmField
        val a = e_2()
    }
}

package H

import androidx.compose.ui.unit.DpSize

/** Stand-in for Compose's DpSize under its short name: a is the packed size (width high, height low). */
class b_2(size: DpSize) {
    @JvmField
    val a: Long = pack(size)

    companion object {
        @JvmStatic
        @JvmName("a")
        fun height(size: DpSize): Float = size.height.value

        fun pack(size: DpSize): Long =
            (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

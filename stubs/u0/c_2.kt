package u0

import androidx.glance.layout.Alignment

/** Stand-in for Glance's Alignment under its short name, with the alignments the Java names by number. */
object c_2 {
    @JvmField
    val d = Alignment.Center

    fun vertical(value: Int): Alignment.Vertical = when (value) {
        1 -> Alignment.Vertical.CenterVertically
        2 -> Alignment.Vertical.Bottom
        else -> Alignment.Vertical.Top
    }

    fun horizontal(value: Int): Alignment.Horizontal = when (value) {
        1 -> Alignment.Horizontal.CenterHorizontally
        2 -> Alignment.Horizontal.End
        else -> Alignment.Horizontal.Start
    }
}

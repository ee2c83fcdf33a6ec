package y0

import androidx.glance.text.TextStyle

/** Stand-in for Glance's TextStyle under its short name. */
class g_2(@JvmField val style: TextStyle)

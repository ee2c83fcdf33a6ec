package z0

import androidx.glance.unit.ColorProvider

/** Stand-in for Glance's ColorProvider under its short name. */
interface a_2 : ColorProvider

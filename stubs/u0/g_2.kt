package u0

import androidx.glance.layout.ColumnScope

/** Stand-in for Glance's ColumnScope under its short name. */
class g_2(val scope: ColumnScope)

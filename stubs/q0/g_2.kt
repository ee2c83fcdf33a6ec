package q0

import androidx.glance.action.Action

/** Stand-in for Glance's Action under its short name. */
class g_2(@JvmField val action: Action)

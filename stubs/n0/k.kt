package n0

import androidx.glance.GlanceModifier

/** Stand-in for Glance's GlanceModifier under its short name: the modifier m, handed on; d is then. */
open class k(@JvmField val m: GlanceModifier) : GlanceModifier by m {
    fun d(other: GlanceModifier): k = k(m.then(other))
}

package n0

import androidx.glance.GlanceModifier

/** Stand-in for the empty GlanceModifier companion under its short name. */
class i_2 private constructor() : k(GlanceModifier) {
    companion object {
        @JvmField
        val a = i_2()
    }
}

package u0

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

/** Stand-in for Glance's RowScope under its short name: a is defaultWeight. */
class r_2(private val scope: RowScope) {
    fun a(): n0.k = n0.k(with(scope) { GlanceModifier.defaultWeight() })
}

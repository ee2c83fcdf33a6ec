package u0

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

/** Stand-in for Glance's RowScope under its short name: a is defaultWeight. */
class r_2(private val scope: RowScope) {
    fun a(): GlanceModifier = with(scope) { GlanceModifier.defaultWeight() }
}

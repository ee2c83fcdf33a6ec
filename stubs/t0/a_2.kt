package t0

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background as glanceBackground
import androidx.glance.unit.ColorProvider

/**
 * Stand-in for Glance's day/night ColorProvider under its short name, from two packed colours.
 * Glance draws only its own providers, so it is handed to Glance as [provider].
 */
class a_2(day: Long, night: Long) : z0.a_2 {
    val provider: ColorProvider = androidx.glance.color.ColorProvider(Color(day.toULong()), Color(night.toULong()))

    override fun getColor(context: Context): Color = provider.getColor(context)
}

/** The provider Glance draws for this colour. */
fun ColorProvider.glance(): ColorProvider = if (this is a_2) provider else this

fun GlanceModifier.background(colorProvider: ColorProvider): GlanceModifier = glanceBackground(colorProvider.glance())

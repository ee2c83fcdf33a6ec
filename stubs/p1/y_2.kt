@file:JvmName("y_2")

package p1

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

/** Stand-in for Glance's padding(horizontal, vertical) under its short name. */
fun t(modifier: GlanceModifier, horizontal: Float, vertical: Float): n0.k =
    n0.k(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

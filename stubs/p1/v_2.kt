@file:JvmName("v_2")

package p1

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

// Stand-in for Glance's Column, with its alignments by number.

@Composable
fun a(
    modifier: GlanceModifier? = null,
    verticalAlignment: Int = 0,
    horizontalAlignment: Int = 0,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier ?: GlanceModifier,
        u0.c_2.vertical(verticalAlignment),
        u0.c_2.horizontal(horizontalAlignment),
        content,
    )
}

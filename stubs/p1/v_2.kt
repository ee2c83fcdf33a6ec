@file:JvmName("v_2")

package p1

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer

// Stand-ins for Glance's Column, with its alignments by number, and Spacer.

@Composable
fun a(
    modifier: n0.k? = null,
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

@Composable
fun b(modifier: GlanceModifier) {
    Spacer(modifier)
}

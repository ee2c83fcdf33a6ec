@file:JvmName("f_2")

package r

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

// Stand-in for Glance's Row, with its vertical alignment by number.

@Composable
fun b(modifier: GlanceModifier? = null, verticalAlignment: Int, content: @Composable RowScope.() -> Unit) {
    Row(modifier ?: GlanceModifier, verticalAlignment = u0.c_2.vertical(verticalAlignment), content = content)
}

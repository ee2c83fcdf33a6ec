@file:JvmName("f_2")

package r

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

// Stand-ins for Glance's Row, with its vertical alignment by number, and Kotlin's coerceIn.

@Composable
fun b(modifier: n0.k? = null, verticalAlignment: Int, content: @Composable RowScope.() -> Unit) {
    Row(modifier ?: GlanceModifier, verticalAlignment = u0.c_2.vertical(verticalAlignment), content = content)
}

fun e(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

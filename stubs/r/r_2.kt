@file:JvmName("r_2")

package r

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text

// Stand-ins for Glance's Text, Box and size modifiers under their short names.

@Composable
fun e(text: String, modifier: n0.k? = null, style: y0.g_2, maxLines: Int = Int.MAX_VALUE) {
    Text(text, modifier ?: GlanceModifier, style.style, maxLines)
}

@Composable
fun d(modifier: n0.k? = null, contentAlignment: Alignment? = null, content: @Composable () -> Unit) {
    Box(modifier ?: GlanceModifier, contentAlignment ?: Alignment.TopStart, content)
}

fun h(modifier: GlanceModifier): n0.k = n0.k(modifier.fillMaxSize())

fun i(modifier: GlanceModifier): n0.k = n0.k(modifier.fillMaxWidth())

fun j(modifier: GlanceModifier, height: Float): n0.k = n0.k(modifier.height(height.dp))

fun q(modifier: GlanceModifier, width: Float): n0.k = n0.k(modifier.width(width.dp))

fun n(modifier: GlanceModifier, size: Float): n0.k = n0.k(modifier.size(size.dp))

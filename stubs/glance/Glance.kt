@file:JvmName("Glance")

package glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius as glanceCornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.height as glanceHeight
import androidx.glance.layout.padding as glancePadding
import androidx.glance.layout.size as glanceSize
import androidx.glance.layout.width as glanceWidth
import androidx.glance.unit.ColorProvider

// Java names for the Glance and Compose calls that take Dp, DpSize, Color or alignment values:
// Kotlin mangles their JVM names, so Java cannot call them. Each hands on to the real call.

/** Glance's Column, with its alignments by their values; content is a composableLambda. */
@Composable
fun Column(
    modifier: GlanceModifier? = null,
    verticalAlignment: Int = 0,
    horizontalAlignment: Int = 0,
    content: ComposableLambda,
) {
    androidx.glance.layout.Column(
        modifier ?: GlanceModifier,
        vertical(verticalAlignment),
        horizontal(horizontalAlignment),
        content.asContent<@Composable ColumnScope.() -> Unit>(),
    )
}

/** Glance's Row, with its vertical alignment by its value; content is a composableLambda. */
@Composable
fun Row(modifier: GlanceModifier? = null, verticalAlignment: Int, content: ComposableLambda) {
    androidx.glance.layout.Row(
        modifier ?: GlanceModifier,
        verticalAlignment = vertical(verticalAlignment),
        content = content.asContent<@Composable RowScope.() -> Unit>(),
    )
}

/**
 * A composableLambda as the composable function type Glance takes. Kotlin's own cast to a function
 * type checks the arity a composable lambda does not report, so the cast is left unchecked.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asContent(): T = this as T

private fun vertical(value: Int): Alignment.Vertical = when (value) {
    1 -> Alignment.Vertical.CenterVertically
    2 -> Alignment.Vertical.Bottom
    else -> Alignment.Vertical.Top
}

private fun horizontal(value: Int): Alignment.Horizontal = when (value) {
    1 -> Alignment.Horizontal.CenterHorizontally
    2 -> Alignment.Horizontal.End
    else -> Alignment.Horizontal.Start
}

fun height(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.glanceHeight(height.dp)

fun width(modifier: GlanceModifier, width: Float): GlanceModifier = modifier.glanceWidth(width.dp)

fun size(modifier: GlanceModifier, size: Float): GlanceModifier = modifier.glanceSize(size.dp)

fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
    modifier.glancePadding(horizontal = horizontal.dp, vertical = vertical.dp)

fun cornerRadius(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.glanceCornerRadius(radius.dp)

/** Glance's day/night ColorProvider, from two packed colours. */
@JvmName("ColorProvider")
fun ColorProvider(day: Color, night: Color): ColorProvider = androidx.glance.color.ColorProvider(day, night)

/** DpSize.height of a packed size. */
@JvmName("getHeight")
fun getHeight(size: DpSize): Float = size.height.value

/**
 * The packed value of a size (width in the high half, height in the low), as the Java keeps sizes;
 * nullable so that Java can hand in the boxed size a composition local gives.
 */
@JvmName("packedValue")
fun packedValue(size: DpSize?): Long =
    (size!!.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Stand-in for Glance's SizeBox, which is internal to Glance: content composed with LocalSize set to
 * the given packed size. The arguments come in the order the Java passes them.
 */
@JvmName("SizeBox")
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SizeBox(changed: Int, size: DpSize, content: (Composer, Int) -> Unit, sizeMode: SizeMode, composer: Composer) {
    val sized: @Composable () -> Unit = {
        CompositionLocalProvider(LocalSize provides size) { content(currentComposer, 0) }
    }
    (sized as (Composer, Int) -> Unit)(composer, changed)
}

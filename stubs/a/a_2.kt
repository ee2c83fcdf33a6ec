@file:JvmName("a_2")

package a

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import t0.background

// Stand-ins for Compose's sp and Color, and Glance's background and clickable, under short names.

@JvmName("A")
fun A(value: Int): TextUnit = value.sp

@JvmName("b")
fun b(argb: Long): Color = Color(argb)

fun d(modifier: GlanceModifier, color: t0.a_2): n0.k = n0.k(modifier.background(color))

fun g(modifier: GlanceModifier, action: q0.g_2): n0.k = n0.k(modifier.clickable(action.action))

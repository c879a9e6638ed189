/** Compose Density.roundToPx and toPx of a dp value under their obfuscated names q0 and h0 (package f5). */
package f5

import androidx.compose.ui.unit.dp

fun c_2.q0(dp: Int): Int = with(this) { dp.dp.roundToPx() }

/** Density.toPx of a dp value (given as its Float) under its obfuscated name h0. */
fun c_2.h0(dp: Float): Float = with(this) { dp.dp.toPx() }

/** Density.roundToPx of a dp value given as its Float. */
fun c_2.q0(dp: Float): Int = with(this) { dp.dp.roundToPx() }

/** Density.toDp of a pixel Float (V) and Int (R), as the Dp's value. */
fun androidx.compose.ui.unit.Density.V(px: Float): Float = px / density
fun androidx.compose.ui.unit.Density.R(px: Int): Float = px / density

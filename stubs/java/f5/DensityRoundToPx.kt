/** Compose Density.roundToPx of a dp value under its obfuscated name q0 (package f5). */
package f5

import androidx.compose.ui.unit.dp

fun c_2.q0(dp: Int): Int = with(this) { dp.dp.roundToPx() }

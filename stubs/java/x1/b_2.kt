/** Compose GridItemSpan under the obfuscated name x1.b_2; b_2(span) is its boxing, the identity in source. */
package x1

import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias b_2 = GridItemSpan

fun b_2(span: GridItemSpan?): GridItemSpan = span!!

/** GridItemSpan's packed value (the span) under its obfuscated name. */
val GridItemSpan.a: Long get() = currentLineSpan.toLong()

/** GridCells.Adaptive of a minimum size in dp. */
fun a_2(minSize: Float): androidx.compose.foundation.lazy.grid.GridCells =
    androidx.compose.foundation.lazy.grid.GridCells.Adaptive(androidx.compose.ui.unit.Dp(minSize))

/** Compose's LazyGridItemScope under its obfuscated name. */
typealias j_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope

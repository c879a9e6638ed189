/** Compose's Painter under the obfuscated name u3.b_2; g is its draw(size, alpha, colorFilter) in a DrawScope, the size packed. */
package u3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

typealias b_2 = Painter

fun Painter.g(scope: DrawScope, size: Long, alpha: Float, colorFilter: p3.m_2?) =
    with(scope) { draw(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), alpha, colorFilter?.filter) }

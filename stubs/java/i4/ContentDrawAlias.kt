/** Compose's ContentDrawScope under the obfuscated name i4.j0_2: a() draws the content, c is the scope as a DrawScope, e() a DrawScope's size packed (width's bits high, height's low). */
package i4

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias j0_2 = ContentDrawScope

fun ContentDrawScope.a() = drawContent()

val ContentDrawScope.c: DrawScope get() = this

fun DrawScope.e(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** Compose's ContentDrawScope under the obfuscated name i4.j0_2: a() draws the content, c is the scope as a DrawScope. */
package i4

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias j0_2 = ContentDrawScope

fun ContentDrawScope.a() = drawContent()

val ContentDrawScope.c: DrawScope get() = this

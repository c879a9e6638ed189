/**
 * Compose TextLayoutResult under the obfuscated name app.text.m0_2: a is getBidiRunDirection, b the
 * multiParagraph (whose d is getLineForOffset), j the word boundary as the packed range the
 * decompiled code shifts (start in the high 32 bits, end in the low).
 */
package app.text

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

typealias m0_2 = TextLayoutResult

fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun TextLayoutResult.j(offset: Int): Long =
    getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

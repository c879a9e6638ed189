/** Compose text's TextLayoutResult, TextLayoutInput and TextRange members under the obfuscated names androidx.lifecycle.p0_2's kind 2 and app.ui.DispatchFunction2 kind 4 call. */
package t4

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/** TextLayoutResult.layoutInput. */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput

/** TextLayoutInput.text. */
val TextLayoutInput.a: AnnotatedString get() = text

/** TextLayoutResult.getBoundingBox. */
fun TextLayoutResult.b(offset: Int): Rect = getBoundingBox(offset)

/** TextRange.max (a static of the value class). */
fun TextRange.Companion.e(range: TextRange): Int = range.max

/** TextLayoutResult.getPathForRange. */
fun TextLayoutResult.i(start: Int, end: Int): androidx.compose.ui.graphics.Path = getPathForRange(start, end)

/** TextLayoutResult.multiParagraph, and its getLineForOffset (d). */
val TextLayoutResult.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph
fun androidx.compose.ui.text.MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

/** Rect.left and Rect.top. */
val Rect.a: Float get() = left
val Rect.b: Float get() = top

/** Path.translate by a packed Offset (x's bits high, y's low). */
fun androidx.compose.ui.graphics.Path.j(offset: Long) =
    translate(androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))

/** Compose text's TextLayoutResult, TextLayoutInput and TextRange members under the obfuscated names androidx.lifecycle.p0_2's kind 2 calls. */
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

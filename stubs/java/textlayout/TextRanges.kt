/** Compose's TextRange equality (a value class's boxed equals) under the name PaymentActionAdapter calls. */
package textlayout

import androidx.compose.ui.text.TextRange

object TextRanges {
    fun areEqual(first: TextRange, second: TextRange): Boolean = first == second
}

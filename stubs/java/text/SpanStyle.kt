/**
 * The span style a paragraph's typeface resolver reads (compose-ui-text's internal SpanStyle fields:
 * font family, weight, and style and synthesis as their int values), under the made-up name
 * text.SpanStyle; only ComposeLambda kind 0, a text-layout internal, reads it.
 */
package text

import font.FontWeight

class SpanStyle(
    val fontFamily: Any?,
    val fontWeight: FontWeight?,
    val fontStyle: IntValue?,
    val fontSynthesis: IntValue?,
) {
    /** FontStyle and FontSynthesis as their int values. */
    class IntValue(val value: Int)
}

/*
 * Lets a text field's content be taller than the space it gets. The child is measured with no
 * height limit, and the layout reports at most the incoming maximum height. Placement goes to
 * VerticalScrollPlacement with this modifier, the full measurement and the capped height. equals
 * and hashCode cover all four constructor values, so a modifier rebuilt from the same position,
 * cursor offset, text and provider instance compares equal.
 */
package app.ui

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> Any?
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child is measured with unbounded height; this modifier clips it to the available height.
        val measure1 = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // Example: content measuring 500 under maxHeight 200 reports 200, while measure1 keeps 500
        // for placement. An unbounded maxHeight keeps the full height.
        val height = measure1.height.coerceAtMost(constraints.maxHeight)
        return layout(
            measure1.width,
            height,
            emptyMap(),
            VerticalScrollPlacement(this@VerticalScrollLayoutModifier, measure1, height, 0)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false
        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        // A lambda without its own equals compares by identity, so passing a fresh provider
        // instance makes two otherwise equal modifiers unequal.
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        // Combines the same four fields equals checks with the multiplier 31, so equal modifiers
        // always hash alike.
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }
}

/*
 * Composes a padded column node, adds leading and trailing slot content when given, and ends with
 * an End-aligned box that holds the body. Each present slot is wrapped by composableLambda around
 * a SlotLambda and gets its own color and resolved typography style through
 * provideContentColorTextStyle; the body gets contentColor and the body style. The column and the
 * box use the same node-creation sequence, and because the box is opened before the column is
 * closed, it becomes the column's last child.
 */
package app.ui4

import lambdas.ComposableLambda
import lambdas.composableLambda
import androidx.compose.foundation.layout.Arrangement
import layout.HorizontalAlignModifier
import layout.boxMeasurePolicy
import layout.columnMeasurePolicy
import layout.padding
import material.provideContentColorTextStyle
import node.ComposeUiNode
import runtime.Composer
import runtime.currentCompositeKeyHash
import runtime.updateNode
import support.applyCompositeKeyHash
import typography.TypographyToken
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.materializeModifier
import runtime.*

/** Column holding the optional leading and trailing slots, followed by the body in an aligned box. */
class PairedSlotContent(
    val leadingContent: ((Any?, Any?) -> Any?)?,
    val trailingContent: ((Any?, Any?) -> Any?)?,
    spacedBy: Long,
    val leadingColor: Long,
    val trailingColor: Long,
    val contentColor: Long,
    val body: ComposableLambda,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // When shouldExecute returns false, the whole group is skipped, column included.
        if (composer.shouldExecute(changed and 0b01, (changed and 0b11) != 0b10)) {
            val columnModifier = padding(Modifier, AnimationDefaults.contentPadding)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = currentCompositeKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap()
            val columnNodeModifier = materializeModifier(columnModifier, composer)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing one is
            // reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            updateNode(columnPolicy, composer, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            updateNode(columnLocals, composer, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            updateNode(columnNodeModifier, composer, setModifier)
            // This replace group is opened and closed at once with nothing inside it.
            composer.startReplaceGroup(346092326)
            composer.end(false)

            val leading = leadingContent
            // Absent and present slots open groups under different keys, so when leadingContent
            // switches between null and non-null the composer sees a different group.
            if (leading == null) {
                composer.startReplaceGroup(346396529)
            } else {
                composer.startReplaceGroup(346396530)
                val leadingStyle = resolveTextStyle(TypographyToken.Leading, composer)
                val leadingLambda = composableLambda(71284337, SlotLambda(0, leading), composer)
                provideContentColorTextStyle(leadingColor, leadingStyle, leadingLambda, composer, 384)
            }
            composer.end(false)

            val trailing = trailingContent
            // The trailing slot follows the same pattern, with its own pair of group keys.
            if (trailing == null) {
                composer.startReplaceGroup(347174009)
            } else {
                composer.startReplaceGroup(347174010)
                val trailingStyle = resolveTextStyle(TypographyToken.Trailing, composer)
                val trailingLambda = composableLambda(705583346, SlotLambda(1, trailing), composer)
                provideContentColorTextStyle(trailingColor, trailingStyle, trailingLambda, composer, 384)
            }
            composer.end(false)

            val bodyAlignment = Alignment.End
            // The modifier aligns the box to the End side within the column, while the box's own
            // measure policy keeps its content at top start.
            val boxModifier = HorizontalAlignModifier(bodyAlignment)
            val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = currentCompositeKeyHash(composer)
            val boxLocals = composer.currentCompositionLocalMap()
            val boxNodeModifier = materializeModifier(boxModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            updateNode(boxPolicy, composer, setMeasurePolicy)
            updateNode(boxLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            updateNode(boxNodeModifier, composer, setModifier)
            // The body style is resolved inside the box after both slots, so the body is the box's
            // only content.
            val bodyStyle = resolveTextStyle(TypographyToken.Body, composer)
            provideContentColorTextStyle(contentColor, bodyStyle, body, composer, 0)
            // Closes the box node, then the column node.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

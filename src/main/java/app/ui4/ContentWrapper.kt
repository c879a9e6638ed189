/*
 * Emits one box layout node that hosts the content inside a clickable surface, or skips the whole
 * group when the composer reports nothing to run. The modifier chain is built in a fixed order:
 * the caller's modifier, then the minimum touch target, then a surface with a tonal background and
 * a shadow in pixels, then a clickable with a ripple, and last a child configuration. Only after
 * that chain is built does it create or reuse the node, write the measure policy, locals, key hash
 * and modifier into it, run the content and close the node.
 */
package app.ui4

import app.box.boxMeasurePolicy
import app.composition.ComposerState
import app.composition.currentKeyHash
import app.composition.setNodeValue
import app.foundation.ChildConfig
import app.foundation.clickable
import app.gestures.ConfigElement
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.layout.updateKeyHash
import app.modifier.Alignments
import app.modifier.UiModifier
import app.modifier.materializeModifier
import app.node.NodeSetters
import app.platform.PlatformLocals
import androidx.compose.runtime.internal.ComposableLambda
import app.unit.ScreenDensity
import app.composition.currentLocals
import app.composition.endNode
import app.composition.shouldExecute
import app.unit.toPx

/** Composable body of a clickable surface: emits one box node that hosts [content]. */
class ContentWrapper(
    @JvmField val modifier: UiModifier,
    @JvmField val shape: Shape,
    @JvmField val color: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val shadowElevation: Float,
    @JvmField val content: ComposableLambda,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerState
        val changed = (changedArg as Number).toInt()
        // The low bits of changed go to shouldExecute; when it returns false the body is skipped
        // and skipToGroupEnd keeps what was emitted before.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val localKey = SurfaceLocals.key
            val touchTarget = MinimumTouchTarget.element
            // The touch target follows the caller's modifier, so every later layer (surface,
            // clickable) is applied after the size constraint.
            val sized = modifier.then(touchTarget)
            val background = surfaceColor(color, tonalElevation, composer)
            val density = composer.consume(PlatformLocals.density)
            // Shadow elevation is given in density-independent units and converted with the
            // current density, so surface gets pixels.
            val shadowPx = (density as ScreenDensity).toPx(shadowElevation)
            val surfaced = surface(sized, shape, background, null, shadowPx)
            val indication = ripple(7)
            val clickableModifier = clickable(surfaced, interactionSource, indication, enabled = enabled, onClick = onClick)
            val childConfig = ChildConfig(10)
            val withChild = clickableModifier.then(ConfigElement(childConfig))
            val measurePolicy = boxMeasurePolicy(Alignments.topStart, true)
            val keyHash = currentKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = materializeModifier(withChild, composer)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            // A fresh node is made from the factory only while inserting; otherwise the node
            // already at this position is reused and its values are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setNodeValue(measurePolicy, composer, NodeSetters.setMeasurePolicy)
            setNodeValue(locals, composer, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            setNodeValue(materialized, composer, NodeSetters.setModifier)
            // Content runs after the node's values are set and before endNode, so the children it
            // emits are attached to this box.
            content.invoke(composer, 0)
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

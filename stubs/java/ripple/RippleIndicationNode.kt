/**
 * Compose material's internal ripple node and its animation spec under the names kind 5 of
 * app.ui.BranchingCollector (the node's interaction collector, run only by the library's own copy)
 * reads. No public counterpart: plain declarations with the members called.
 */
package ripple

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import colors.AlphaSource
import indication.HighlightLayer

abstract class RippleIndicationNode(
    @JvmField val bounded: Boolean,
    @JvmField val rippleAlpha: AlphaSource,
) : Modifier.Node(), DrawModifierNode {
    /** False until the node has been measured; presses wait in [pendingInteractions] until then. */
    @JvmField var hasValidSize = false
    @JvmField val pendingInteractions = MutableObjectList<PressInteraction>()
    /** The hover/focus/drag highlight, made on the first such interaction. */
    @JvmField var stateLayer: HighlightLayer? = null

    abstract fun handlePressInteraction(interaction: PressInteraction)
}

object RippleAnimationSpecs {
    /** The library's default highlight fade: 15 ms, linear. */
    @JvmField val defaultTween = TweenSpec<Float>(15, 0, LinearEasing)
}

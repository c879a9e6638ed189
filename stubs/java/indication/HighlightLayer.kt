/**
 * Compose material's internal ripple state layer (the hover/focus/drag highlight) under the name
 * kind 5 of app.ui.BranchingCollector fills. No public counterpart: a plain holder of the fields set.
 */
package indication

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction

class HighlightLayer {
    @JvmField var bounded = false
    @JvmField var alphaSource: Any? = null
    lateinit var animatedAlpha: Animatable<Float, AnimationVector1D>
    @JvmField var interactions: MutableList<Interaction>? = null
    @JvmField var currentInteraction: Interaction? = null
}

/**
 * Compose foundation's magnifier position animation (internal) under the made-up package
 * magnifier: the Offset converter and displacement threshold its Animatable uses, and the reader
 * lambda the platform magnifier gets (kind 0: the animated state's current value).
 */
package magnifier

import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

object MagnifierAnimation {
    val offsetConverter = Offset.VectorConverter
    /** The threshold (0.01, 0.01) as its packed value. */
    val displacementThreshold: Long = Offset(0.01f, 0.01f).packedValue
}

@Suppress("UNUSED_PARAMETER")
class MagnifierLambda(private val state: State<*>, kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

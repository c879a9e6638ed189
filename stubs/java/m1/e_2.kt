/** Compose animation-core's AnimateAsStateKt under the obfuscated name m1.e_2: b is animateFloatAsState(target, spec, label). */
package m1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda

/** The state comes back through [out]: only a Unit-returning composable lambda is a ComposableLambda. */
private val animateCall: @Composable (Array<Any?>, Float, AnimationSpec<Float>, String) -> Unit = { out, target, spec, label ->
    out[0] = animateFloatAsState(target, spec, label = label)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object e_2 {
    /** animateFloatAsState; mask bit 2 leaves out the spec (the default spring). */
    @JvmStatic fun b(target: Float, spec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, mask: Int): State<Float> {
        val out = arrayOfNulls<Any?>(1)
        (animateCall as ComposableLambda).invoke(out, target, if (mask and 2 != 0 || spec == null) spring<Float>() else spec, label, composer, 0)
        return out[0] as State<Float>
    }
}

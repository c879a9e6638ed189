/**
 * The magnifier's launched effect (Compose foundation internal) under the made-up name
 * effects.EffectLambda (kind 11): every new target the derived state gives is animated to, each in
 * its own coroutine, so a new target interrupts the running animation.
 */
package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import animation.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class EffectLambda(
    private val target: State<*>, private val animatable: Animatable, continuation: Any?, kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coroutineScope {
        snapshotFlow { target.value }.collect { value ->
            launch { animatable.real.animateTo(value) }
        }
    }
}

/*
 * Waits 150 ms and then animates the Animatable to 1.6 over 1100 ms, but only when enabled is true
 * and chatState holds a non-null value; otherwise it returns at once.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ChatAnimateLoop(
    private val enabled: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val chatState: r2.u0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (chatState.value == null || !enabled) return
        delay(150L)
        animatable.animateTo(1.6f, tween(durationMillis = 1100, easing = m1.x_2.a))
    }
}

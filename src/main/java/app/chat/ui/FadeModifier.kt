/*
 * Builds a per-element modifier that fades an element in and, when enabled is true, slides it in
 * from 14 dp to the left. The animation restarts whenever key changes.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.LocalClickableParent

/** Прозрачность и сдвиг элемента по анимации, которая заводится заново при смене [key]. */
fun Modifier.applyFadeEffect(
    key: Any, enabled: Boolean, pressable: Boolean,
): Modifier = composed {
    val suppressed = LocalClickableParent.current
    // This is computed once per key. Inside a clickable parent the animation is skipped and the
    // element starts fully visible.
    val pressed = remember(key) { pressable && !suppressed }
    val anim = remember(key) { Animatable(if (pressed) 0f else 1f) }
    val state = anim
    val shiftPx = with(LocalDensity.current) { 14.dp.toPx() }
    LaunchedEffect(key) {
        if (pressed) state.animateTo(1f)
    }
    graphicsLayer {
        val p = state.value
        alpha = p
        // At progress 0.5 the offset is -7 dp converted to pixels, and it reaches 0 at progress 1.
        // When pressed is false the progress stays at 1, so nothing moves.
        if (enabled) translationX = -shiftPx * (1f - p)
    }
}

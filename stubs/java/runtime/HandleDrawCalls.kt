/**
 * Compose draw, animation and scroll members as the merged bodies of SyncedAtBinder and
 * AnimatedFloatLambda call them (obfuscated names, sizes and offsets as packed Longs); each hands
 * on to the real member.
 */
package runtime

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.FloatState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The cache scope's build parameters (size), which CacheDrawScope keeps internal; the scope has the same size. */
val CacheDrawScope.params: CacheDrawScope get() = this

fun CacheDrawScope.size(): Long = size.packedValue

fun CacheDrawScope.onDraw(block: (Any?) -> Any?): DrawResult = onDrawWithContent { block(this) }

val ContentDrawScope.drawScope: DrawScope get() = this

fun DrawContext.size(): Long = size.packedValue

fun DrawContext.canvas(): Canvas = canvas

fun DrawTransform.rotate(pivot: Long, degrees: Float) = rotate(degrees, Offset(pivot))

fun VectorizedAnimationSpec<AnimationVector1D>.durationNanos(
    start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D,
): Long = getDurationNanos(start, target, velocity)

fun VectorizedAnimationSpec<AnimationVector1D>.valueAt(
    playTime: Long, start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D,
): AnimationVector1D = getValueFromNanos(playTime, start, target, velocity)

fun VectorizedAnimationSpec<AnimationVector1D>.velocityAt(
    playTime: Long, start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D,
): AnimationVector1D = getVelocityFromNanos(playTime, start, target, velocity)

fun ScrollScope.consume(delta: Float): Float = scrollBy(delta)

/** AnimationScope keeps its value's state internal; the scope reads the same value. */
val <T, V : AnimationVector> AnimationScope<T, V>.valueState: AnimationScope<T, V> get() = this

fun AnimationScope<*, *>.cancel() = cancelAnimation()

fun Density.toPx(dp: Int): Float = dp.dp.toPx()

fun FloatState.floatValue(): Float = floatValue

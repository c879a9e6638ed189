/*
 * Acts as a one-argument callback whose behaviour is chosen by kind, with the three constructor
 * values reinterpreted in each branch. Kind 0 draws the content, then a bitmap under a translated
 * and rotated transform. Kind 1 advances a frame-driven float animation and reports how far it
 * moved. Kind 2 turns a scroll value into a vertical offset. Any other kind pushes a bounded
 * scroll toward an animated value and cancels the frame once it stops. The animation branches
 * change the clock, ref and frame objects they are given.
 */
package app.ui

import app.ui2.AnimationFrame
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import drawing.PathDrawing
import gestures.ClockState
import gestures.FrameClock
import androidx.compose.foundation.gestures.ScrollScope
import graphics.TintFilter
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import runtime.Dimension2
import snapshots.Checks
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import runtime.*

class AnimatedFloatLambda(val threshold: Float, val state: Any?, val owner: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    constructor(state: Any?, threshold: Float, owner: Any?, kind: Int) : this(threshold, state, owner, kind)

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val radius = threshold
                val path = state as ImageBitmap
                val filter = owner as TintFilter
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                val context = scope.drawScope.drawContext
                val previousSize = context.size()
                val canvas = context.canvas()
                // The save is undone by Checks.restore in the finally block, so the translate and
                // rotate do not carry into later drawing even if drawPath throws.
                canvas.save()
                try {
                    val transform = context.transform as DrawTransform
                    transform.translate(radius, 0f)
                    transform.rotate(0L, 45f)
                    PathDrawing.drawPath(scope, path, filter, 46)
                } finally {
                    Checks.restore(context, previousSize)
                }
                return Unit
            }
            1 -> {
                val clock = state as FrameClock
                val onDelta = owner as Function1<Float, Unit>
                val frameTime = p1 as Long
                // Long.MIN_VALUE marks a clock that has not seen a frame yet, so the first frame
                // only seeds startTime and gets an elapsed time of zero.
                if (clock.startTime == Long.MIN_VALUE) clock.startTime = frameTime
                val previous = clock.value
                val start = AnimationVector1D(previous)
                val scale = threshold
                val target = FrameClock.target
                // a zero scale jumps straight to the end of the animation
                val playTime = if (scale == 0f) {
                    clock.spec.durationNanos(AnimationVector1D(previous), target, clock.velocity)
                } else {
                    ((frameTime - clock.startTime) / scale).roundToLong()
                }
                // startTime and velocity are overwritten on every frame, so each call replays the
                // spec from the previous value over only the time since the last frame; 16,000,000
                // ns elapsed with scale 2 gives playTime 8,000,000.
                val current = (clock.spec.valueAt(playTime, start, target, clock.velocity) as AnimationVector1D).value
                clock.velocity = clock.spec.velocityAt(playTime, start, target, clock.velocity) as AnimationVector1D
                clock.startTime = frameTime
                // delta is old minus new, so a value moving from 10 to 12 reports -2 to onDelta.
                val delta = clock.value - current
                clock.value = current
                onDelta.invoke(delta)
                return Unit
            }
            2 -> {
                val density = state as Density
                val scroll = owner as Dimension2
                val top = -density.toPx(96)
                // Example: threshold 200, scroll -300 and density 2 clamp to -200, times 0.4 gives
                // -80, plus top -192 gives y -272; any positive scroll clamps to 0 and leaves only
                // the -96 dp base.
                val y = (scroll.floatValue().coerceIn(-threshold, 0.0f) * 0.4f + top).roundToInt()
                // x stays 0 in the high bits, y goes into the low 32 bits
                val packed = (0L shl 32) or (y.toLong() and 0xFFFFFFFFL)
                return IntOffset(packed)
            }
            else -> {
                val total = state as Ref.FloatRef
                val clock = owner as ClockState
                val frame = p1 as AnimationFrame
                var limit = threshold
                var target = 0f
                // A positive threshold caps the target at the smaller of itself and the frame's
                // current value, a negative one at the larger, and zero keeps the target at 0;
                // threshold 100 gives target 40 when current is 40, and 100 when current is 150.
                if (limit > 0f) {
                    val current = (frame.valueState.value as Number).toFloat()
                    if (!(current > limit)) limit = current
                    target = limit
                } else if (limit < 0f) {
                    val current = (frame.valueState.value as Number).toFloat()
                    if (!(current < limit)) limit = current
                    target = limit
                }
                // total holds what was already scrolled, so only the remaining step is requested;
                // target 40 with total 30 asks the scroller to consume 10.
                val delta = target - total.element
                // stop once the scroll is not fully consumed or the target was reached
                if (delta != (clock.scroller as ScrollScope).consume(delta) ||
                    target != (frame.valueState.value as Number).toFloat()
                ) {
                    frame.cancel()
                }
                total.element += delta
                return Unit
            }
        }
    }
}

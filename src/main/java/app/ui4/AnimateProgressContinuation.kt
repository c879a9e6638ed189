package app.ui4

import app.animation.MotionSpec
import app.animation.animateValue
import app.gestures.AnchorDragScope
import app.gestures.AnchorSet
import kotlin.jvm.internal.Ref

/** Animates the drag offset from its current value to the position of [target], if that anchor exists. */
internal suspend fun animateProgress(
    scope: AnchorDragScope,
    anchors: AnchorSet,
    target: SheetAnchor,
    owner: DragSheetState,
    velocity: Float,
    spec: MotionSpec<Float>,
) {
    val targetOffset = anchors.positionOf(target)
    // A NaN position means the anchor has no position; nothing animates then.
    if (!targetOffset.isNaN()) {
        val previous = Ref.FloatRef()
        // A NaN offset is treated as unset, so the animation starts from 0.
        val startOffset = if (owner.dragState.offsetState.floatValue.isNaN()) {
            0.0f
        } else {
            owner.dragState.offsetState.floatValue
        }
        previous.element = startOffset
        animateValue(startOffset, targetOffset, velocity, spec, FloatStateSetter(scope, previous, 0))
    }
}

/*
 * Lays out either a full-size container or a slider built from a thumb and a track, each picked
 * out by layoutId. For the slider, the thumb is measured first and the track gets the room left
 * beside it along the orientation. The thumb offset comes from model.valueFraction(), and the
 * total size is written back to the model before placement.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import app.ui3.ScreenViewModel
import app.ui4.AlignmentLines
import app.ui4.SliderPart
import app.ui4.SliderPlacement
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class SliderMeasurePolicy(
    val kind: Int,
    val state: Any?,    // 1:ScreenViewModel
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Takes the maximum size and leaves the children to the placement block.
        if (kind == 0) return layout(constraints.maxWidth, constraints.maxHeight, emptyMap(), PlacementBlock(2, measurables, this@SliderMeasurePolicy))
        // Slider layout: measures the thumb, then the track in the space left beside it.
        val model = state as ScreenViewModel
        val shape = model.steps
        val sliderState = model.tickFractions
        val orientation = model.orientation
        // first throws NoSuchElementException when no child carries the THUMB or TRACK id.
        val thumbPlaceable = measurables.first { it.layoutId == SliderPart.THUMB }.measure(constraints)
        // The track loses the thumb's extent along the slider axis, and its minimum across the
        // axis drops to 0, so it may be thinner than the thumb.
        val trackPlaceable = measurables.first { it.layoutId == SliderPart.TRACK }.measure(
            if (orientation == Orientation.Vertical) constraints.offset(vertical = -thumbPlaceable.height).copy(
                minWidth = 0,
            ) else constraints.offset(horizontal = -thumbPlaceable.width).copy(
                minHeight = 0,
            ),
        )
        val thumbY = Ref.IntRef()
        var width: Int
        var height: Int
        var trackX: Int
        var trackY: Int
        var thumbX: Int
        val value = model.valueFraction()
        val a0 = value == sliderState.firstOrNull()
        val atEnds = a0 || value == sliderState.lastOrNull()
        // An absent alignment line reads as Int.MIN_VALUE and is treated as no inset.
        val baseline = trackPlaceable[AlignmentLines.cornerInset].let { if (it == Int.MIN_VALUE) 0 else it }
        if (orientation == Orientation.Vertical) {
            width = maxOf(trackPlaceable.width, thumbPlaceable.width)
            height = thumbPlaceable.height + trackPlaceable.height
            trackX = (width - trackPlaceable.width) / 2
            // Offsetting the track by half the thumb lets the thumb's centre line up with the
            // matching point along the track, including both ends.
            trackY = thumbPlaceable.height / 2
            thumbX = (width - thumbPlaceable.width) / 2
            thumbY.element = if (shape > 0 && !atEnds) ((trackPlaceable.height - baseline * 2) * value).roundToInt() + baseline else (trackPlaceable.height * value).roundToInt()
        } else {
            width = thumbPlaceable.width + trackPlaceable.width
            height = maxOf(trackPlaceable.height, thumbPlaceable.height)
            trackX = thumbPlaceable.width / 2
            trackY = (height - trackPlaceable.height) / 2
            // With steps above zero and the value not on the first or last tick, the position is
            // inset by the corner inset at each end. A 200 px track with inset 10 and value 0.25
            // gives (200 - 20) * 0.25 + 10 = 55 instead of 50.
            thumbX = if (shape > 0 && !atEnds) ((trackPlaceable.width - baseline * 2) * value).roundToInt() + baseline else (trackPlaceable.width * value).roundToInt()
            thumbY.element = (height - thumbPlaceable.height) / 2
        }
        model.totalWidth.intValue = width
        model.totalHeight.intValue = height
        return layout(width, height, emptyMap(), SliderPlacement(trackPlaceable, trackX, trackY, thumbPlaceable, thumbX, thumbY))
    }
}

/**
 * Material3 Slider's layout names under the made-up names app.ui.SliderMeasurePolicy uses: the
 * layout ids of its thumb and track (SliderPart), the track's corner inset line (AlignmentLines),
 * and the placement of the measured track and thumb (SliderPlacement). Internals with no public
 * counterpart, reached only from that policy.
 */
package app.ui4

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.VerticalAlignmentLine
import kotlin.jvm.internal.Ref
import kotlin.math.max

enum class SliderPart { THUMB, TRACK }

object AlignmentLines {
    @JvmField val cornerInset = VerticalAlignmentLine(::max)
}

class SliderPlacement(
    private val track: Placeable, private val trackX: Int, private val trackY: Int,
    private val thumb: Placeable, private val thumbX: Int, private val thumbY: Ref.IntRef,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        track.placeRelative(trackX, trackY)
        thumb.placeRelative(thumbX, thumbY.element)
    }
}

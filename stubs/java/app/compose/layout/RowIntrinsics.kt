/**
 * foundation's Row measuring internals under the made-up names app.compose.layout.RowMeasurePolicy
 * uses: RowIntrinsics is foundation's RowColumnMeasurePolicy (internal), whose members the policy
 * gives in their compiled shapes; the intrinsic sizes Compose asks for are handed to them. The
 * measure itself (RowColumnMeasurePolicyKt.measure, internal) hands on to foundation's own Row
 * policy with the same arrangement and alignment.
 */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import layout.MeasureInfo

/** foundation's Arrangement.Horizontal under the made-up name app.compose.layout.HorizontalArrangement. */
typealias HorizontalArrangement = Arrangement.Horizontal

@Suppress("UNCHECKED_CAST")
interface RowIntrinsics : androidx.compose.ui.layout.MeasurePolicy {
    fun arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray, layoutDirection: MeasureScope)
    fun getWidth(placeable: Placeable): Int
    fun getHeight(placeable: Placeable): Int
    fun createConstraints(minWidth: Int, maxWidth: Int, maxHeight: Int, fillHeight: Boolean): Long
    fun place(placeables: Array<Placeable?>, scope: MeasureScope, outPositions: IntArray, width: Int, height: Int, sizes: IntArray, crossAxisOffset: Int, startIndex: Int, endIndex: Int): MeasureResult
    fun minIntrinsicWidth(scope: Density, measurables: List<Measurable>, height: Int): Int
    fun maxIntrinsicWidth(scope: Density, measurables: List<Measurable>, height: Int): Int
    fun minIntrinsicHeight(scope: Density, measurables: List<Measurable>, width: Int): Int
    fun maxIntrinsicHeight(scope: Density, measurables: List<Measurable>, width: Int): Int

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        minIntrinsicWidth(this, measurables as List<Measurable>, height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        maxIntrinsicWidth(this, measurables as List<Measurable>, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        minIntrinsicHeight(this, measurables as List<Measurable>, width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        maxIntrinsicHeight(this, measurables as List<Measurable>, width)
}

/** A child's Row parent data, where it has one. */
fun rowColumnParentData(measurable: Measurable): MeasureInfo? = measurable.parentData as? MeasureInfo

/** A child's weight: 0 without one. */
fun weight(data: MeasureInfo?): Float = data?.weight ?: 0f

/** Density.roundToPx of a Dp, with the density passed first. */
fun Density.roundToPx(dp: Dp): Int = with(this) { dp.roundToPx() }

/** Arrangement.Horizontal's arrange with its Density receiver passed first, as compiled. */
fun Arrangement.Horizontal.arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, layoutDirection, outPositions) }

/** foundation's Row measure over the children from [startIndex] to [endIndex] within the given bounds. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNUSED_PARAMETER")
fun measureRowColumn(
    policy: RowMeasurePolicy, mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, arrangementSpacing: Int,
    scope: MeasureScope, measurables: List<Measurable>, placeables: Array<Placeable?>, startIndex: Int, endIndex: Int,
    crossAxisOffset: IntArray?, currentLineIndex: Int,
): MeasureResult = with(androidx.compose.foundation.layout.RowMeasurePolicy(policy.horizontalArrangement, policy.verticalAlignment)) {
    scope.measure(measurables.subList(startIndex, endIndex), Constraints(mainAxisMin, mainAxisMax, crossAxisMin, crossAxisMax))
}

/*
 * Measures a horizontal row of children. measure hands the bounds, the spacing in pixels and an
 * empty placeables array to measureRowColumn, together with this policy. The policy implements
 * RowIntrinsics with overrides for arranging, building child constraints, reading sizes and
 * placing. The four intrinsic methods estimate the row's size without measuring: widths add fixed
 * children, weighted children and spacing, while heights take the tallest child at the width it
 * would get. A weight of 0 marks a fixed child, and negative weights are skipped by every method.
 */
package app.compose.layout

import app.ui.ViewTask as RowPlacementBlock
import app.compose.ui.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import app.compose.ui.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import app.compose.ui.Placeable
import androidx.compose.ui.Alignment.Vertical
import app.compose.ui.unit.Constraints
import app.compose.ui.unit.constraintsOf
import app.compose.util.crossAxisConstraintsOf

class RowMeasurePolicy(
    val horizontalArrangement: HorizontalArrangement,
    val verticalAlignment: Vertical
) : MeasurePolicy, RowIntrinsics {

    /**
     * The same scope serves as the first argument and as the source of the layout direction, so
     * the arrangement sees the scope's current direction.
     */
    override fun arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        layoutDirection: MeasureScope
    ) {
        horizontalArrangement.arrange(
            layoutDirection,
            totalSize,
            sizes,
            layoutDirection.layoutDirection,
            outPositions
        )
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        width: Int
    ): Int {
        val mainAxisSpacing = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // n children have n - 1 gaps, capped at the available width so fixedSpace never starts
        // above it.
        var fixedSpace = Math.min((measurables.size - 1) * mainAxisSpacing, width)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            // Pass 1: each fixed child takes its max intrinsic width, limited to what is left, and
            // reports its min height at that width; weights are only summed here.
            if (childWeight == 0.0f) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                val mainAxisSize = Math.min(measurable.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, measurable.minIntrinsicHeight(mainAxisSize))
            } else if (childWeight > 0.0f) {
                totalWeight += childWeight
            }
        }
        // Pass 2 splits the leftover width by total weight. Example: width 300, spacing 10, one
        // fixed child 100 wide and weights 1 and 2 leave 300 - 20 - 100 = 180. One weight unit is
        // then 60, and the weighted children are asked for their heights at 60 and 120.
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            if (childWeight > 0.0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    measurable.minIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * childWeight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    override fun getWidth(placeable: Placeable): Int = placeable.width

    /**
     * Children get a minimum height of 0 either way; fillHeight only switches which builder makes
     * the constraints.
     */
    override fun createConstraints(minWidth: Int, maxWidth: Int, maxHeight: Int, fillHeight: Boolean): Long {
        if (!fillHeight) {
            return constraintsOf(minWidth, maxWidth, 0, maxHeight)
        }
        return crossAxisConstraintsOf(minWidth, maxWidth, 0, maxHeight)
    }

    /**
     * Runs the same two passes as minIntrinsicHeight, but every child reports its max intrinsic
     * height.
     */
    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        width: Int
    ): Int {
        val mainAxisSpacing = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = Math.min((measurables.size - 1) * mainAxisSpacing, width)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            if (childWeight == 0.0f) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                val mainAxisSize = Math.min(measurable.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, measurable.maxIntrinsicHeight(mainAxisSize))
            } else if (childWeight > 0.0f) {
                totalWeight += childWeight
            }
        }
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            if (childWeight > 0.0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    measurable.maxIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * childWeight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Equality and hashCode both use the arrangement and the alignment, so equal policies hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowMeasurePolicy) return false
        if (horizontalArrangement != other.horizontalArrangement) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The placeables array starts empty and sized to the children, and the range 0 until size
        // covers them all.
        return measureRowColumn(
            this,
            Constraints.minWidth(constraints),
            Constraints.minHeight(constraints),
            Constraints.maxWidth(constraints),
            Constraints.maxHeight(constraints),
            scope.roundToPx(horizontalArrangement.spacing),
            scope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun place(
        placeables: Array<Placeable?>,
        scope: MeasureScope,
        outPositions: IntArray,
        width: Int,
        height: Int,
        sizes: IntArray,
        crossAxisOffset: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // The layout takes the given width and height; the placement block receives the
        // placeables, this policy, the row height and the arranged positions.
        val placement = RowPlacementBlock(
            placeables,
            this,
            height,
            outPositions
        )
        return scope.layout(width, height, emptyMap(), placement)
    }

    override fun getHeight(placeable: Placeable): Int = placeable.height

    override fun hashCode(): Int {
        var result = horizontalArrangement.hashCode()
        result = 31 * result + verticalAlignment.hashCode()
        return result
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        height: Int
    ): Int {
        val mainAxisSpacing = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // Each weighted child needs size / weight per unit of weight, and the largest such need
        // sets the unit for all weighted children. Example: weights 1 and 2 with widths 50 and 80
        // give max(50, 40) = 50, so 150 for the weighted part; adding a fixed 100 and two 10-pixel
        // gaps makes 270.
        var weightedMax = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            val size = measurable.maxIntrinsicWidth(height)
            if (childWeight == 0.0f) {
                fixedSpace += size
            } else if (childWeight > 0.0f) {
                totalWeight += childWeight
                // The Float quotient is rounded, so a 50-wide child at weight 3 needs 17 per unit.
                weightedMax = Math.max(weightedMax, Math.round(size / childWeight))
            }
        }
        val contentSize = Math.round(weightedMax * totalWeight) + fixedSpace
        return (measurables.size - 1) * mainAxisSpacing + contentSize
    }

    /**
     * Computes the same sum as maxIntrinsicWidth, but from each child's min intrinsic width.
     */
    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        height: Int
    ): Int {
        val mainAxisSpacing = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var weightedMax = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val childWeight = weight(rowColumnParentData(measurable))
            val size = measurable.minIntrinsicWidth(height)
            if (childWeight == 0.0f) {
                fixedSpace += size
            } else if (childWeight > 0.0f) {
                totalWeight += childWeight
                weightedMax = Math.max(weightedMax, Math.round(size / childWeight))
            }
        }
        val contentSize = Math.round(weightedMax * totalWeight) + fixedSpace
        return (measurables.size - 1) * mainAxisSpacing + contentSize
    }

    override fun toString(): String =
        "RowMeasurePolicy(horizontalArrangement=$horizontalArrangement, " +
            "verticalAlignment=$verticalAlignment)"
}

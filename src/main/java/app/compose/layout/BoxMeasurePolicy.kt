/*
 * Measures a box layout in one of three ways. With no children it takes the minimum size of the
 * constraints. With one child it measures that child and wraps it. With several it sizes itself to
 * the largest ordinary child, then measures the children flagged matchParentSize to that size.
 * Placement goes to BoxChildPlacement for a single child and to LambdaDispatcher kind 0 for
 * several, and both receive this policy.
 */
package app.compose.layout

import app.compose.platform.EmptyPlacementLambda
import androidx.compose.ui.layout.Measurable
import app.compose.ui.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import app.compose.ui.Placeable
import androidx.compose.ui.Alignment
import app.compose.ui.unit.Constraints
import app.compose.ui.unit.constraintsOf
import app.compose.ui.unit.throwIllegalArgument
import app.compose.ui.unit.uncheckedConstraintsOf
import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) :
    MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // With no children the box takes exactly the minimum width and height of the incoming
        // constraints.
        return if (measurables.isEmpty()) {
            scope.layout(
                Constraints.minWidth(constraints),
                Constraints.minHeight(constraints),
                emptyMap(),
                EmptyPlacementLambda(27)
            )
        } else {
            // Unless min constraints are propagated, children are measured with part of the packed bits masked out.
            val childConstraints: Long = if (propagateMinConstraints) {
                constraints
            } else {
                constraints and 0x1fffffffcL.inv()
            }
            if (measurables.size == 1) {
                val measurable = measurables[0]
                val childData = measurable.parentData as? BoxChildData
                // A child with no BoxChildData, or whose matchParentSize is false, is measured
                // once against the child constraints.
                val shouldTrySingleMeasurement =
                    childData == null || !childData.matchParentSize
                val place: Placeable
                val widthToUse: Int
                val heightToUse: Int
                if (shouldTrySingleMeasurement) {
                    val placeable = measurable.measure(childConstraints)
                    // The box never shrinks below its minimum constraints: with a minimum of 100x0
                    // and a 60x40 child, the box is 100x40.
                    widthToUse = maxOf(Constraints.minWidth(constraints), placeable.width)
                    heightToUse = maxOf(Constraints.minHeight(constraints), placeable.height)
                    place = placeable
                } else {
                    // A lone matchParentSize child gets an exact size equal to the box's minimum
                    // constraints, and the box takes that same size.
                    widthToUse = Constraints.minWidth(constraints)
                    heightToUse = Constraints.minHeight(constraints)
                    val width = Constraints.minWidth(constraints)
                    val height = Constraints.minHeight(constraints)
                    // Negative minimums are rejected before the unchecked exact constraints are
                    // built.
                    if (!(width >= 0 && height >= 0)) {
                        throwIllegalArgument("width and height must be >= 0")
                    }
                    place = measurable.measure(uncheckedConstraintsOf(width, width, height, height))
                }
                scope.layout(
                    widthToUse,
                    heightToUse,
                    emptyMap(),
                    BoxChildPlacement(place, measurable, scope, widthToUse, heightToUse, this, 0)
                )
            } else {
                // Each slot is filled by one of the two loops below, so no entry is still null
                // when LambdaDispatcher kind 0 casts it to Placeable.
                val placeables = arrayOfNulls<Placeable>(measurables.size)
                // Held in IntRefs so the forEachIndexed lambda can grow them and LambdaDispatcher
                // can read the final width and height.
                val boxWidth = Ref.IntRef()
                boxWidth.element = Constraints.minWidth(constraints)
                val boxHeight = Ref.IntRef()
                boxHeight.element = Constraints.minHeight(constraints)
                var hasMatchParentSizeChildren = false
                // First pass: ordinary children are measured, and the box grows to the widest and
                // tallest of them and its own minimums. matchParentSize children are only noted
                // here.
                measurables.forEachIndexed { index, measurable ->
                    val childData = measurable.parentData as? BoxChildData
                    if (childData == null || !childData.matchParentSize) {
                        val placeable = measurable.measure(childConstraints)
                        placeables[index] = placeable
                        boxWidth.element = maxOf(boxWidth.element, placeable.width)
                        boxHeight.element = maxOf(boxHeight.element, placeable.height)
                    } else {
                        hasMatchParentSizeChildren = true
                    }
                }
                if (hasMatchParentSizeChildren) {
                    // An unbounded size becomes a minimum of 0 so the child is not forced to
                    // infinite size. Otherwise min equals max and the child is measured exactly:
                    // children of 80x20 and 50x60 give exact 80x60 constraints for matchParentSize
                    // children.
                    val matchParentMinWidth: Int =
                        boxWidth.element.let { if (it != Int.MAX_VALUE) it else 0 }
                    val matchParentMinHeight: Int =
                        boxHeight.element.let { if (it != Int.MAX_VALUE) it else 0 }
                    val matchParentConstraints =
                        constraintsOf(matchParentMinWidth, boxWidth.element, matchParentMinHeight, boxHeight.element)
                    measurables.forEachIndexed { index, measurable ->
                        val childData = measurable.parentData as? BoxChildData
                        if (childData != null && childData.matchParentSize) {
                            placeables[index] = measurable.measure(matchParentConstraints)
                        }
                    }
                }
                // The box keeps the size found in the first pass; matchParentSize children never
                // enlarge it.
                scope.layout(
                    boxWidth.element,
                    boxHeight.element,
                    emptyMap(),
                    LambdaDispatcher(placeables, measurables, scope, boxWidth, boxHeight, this, 0)
                )
            }
        }
    }

    /**
     * Combines both fields the way equals compares them, so equal policies hash alike.
     */
    override fun hashCode(): Int = alignment.hashCode() * 31 + propagateMinConstraints.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || other is BoxMeasurePolicy && alignment == other.alignment &&
            propagateMinConstraints == other.propagateMinConstraints

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}

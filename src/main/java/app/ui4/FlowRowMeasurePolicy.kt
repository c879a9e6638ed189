/*
 * Lays out children left to right, wrapping to a new row when the next child plus spacing would
 * pass the maximum width. measure gathers placeables into a running row, and flushLine moves each
 * finished row into the shared lists and updates the running width and height through Ref holders.
 * The rows and their vertical offsets then go to the placement object that positions the children.
 */
package app.ui4

import kotlin.jvm.internal.Ref
import kotlin.math.max
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measure.Placeable
import measure.measure
import measure.roundToPx
import app.ui.ViewTask as FlowRowPlacement
import measure.layout
import unit.maxWidth
import unit.minHeight
import unit.minWidth

class FlowRowMeasurePolicy : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        val rows = ArrayList<List<Placeable>>()
        val lineHeights = ArrayList<Int>()
        val rowOffsets = ArrayList<Int>()
        val maxRowWidth = Ref.IntRef()
        val totalHeight = Ref.IntRef()
        val currentRow = ArrayList<Placeable>()
        val currentRowWidth = Ref.IntRef()
        val currentRowHeight = Ref.IntRef()
        val mainAxisSpacing = AnimationDefaults.mainAxisSpacing

        val size = measurables.size
        for (i in 0 until size) {
            // Each child is measured with the full incoming constraints, not with the space left
            // in the current row.
            val placeable = measurables[i].measure(constraints)
            // A child wraps only when the row already holds something. With a maximum width of 100
            // and 8 px spacing, widths 40, 40 and 30 give a first row of 88, and the 30 starts a
            // second row because 8 + 88 + 30 = 126; a child wider than 100 still lands alone on
            // its own row.
            if (currentRow.isNotEmpty() &&
                measureScope.roundToPx(mainAxisSpacing) +
                currentRowWidth.element +
                placeable.width >
                maxWidth(constraints)
            ) {
                flushLine(
                    rows,
                    totalHeight,
                    measureScope,
                    currentRow,
                    lineHeights,
                    currentRowHeight,
                    rowOffsets,
                    maxRowWidth,
                    currentRowWidth,
                )
            }
            if (currentRow.isNotEmpty()) {
                currentRowWidth.element += measureScope.roundToPx(mainAxisSpacing)
            }
            currentRow.add(placeable)
            currentRowWidth.element += placeable.width
            currentRowHeight.element = max(currentRowHeight.element, placeable.height)
        }
        // The last row is never closed inside the loop, so it is flushed here; with no children
        // nothing is flushed and the size falls back to the minimum constraints.
        if (currentRow.isNotEmpty()) {
            flushLine(
                rows,
                totalHeight,
                measureScope,
                currentRow,
                lineHeights,
                currentRowHeight,
                rowOffsets,
                maxRowWidth,
                currentRowWidth,
            )
        }

        val layoutWidth = max(maxRowWidth.element, minWidth(constraints))
        val layoutHeight = max(totalHeight.element, minHeight(constraints))
        val placement = FlowRowPlacement(rows, measureScope, layoutWidth, rowOffsets)
        return measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placement)
    }

    companion object {
        /** Closes the current row: stores it with its height and offset, then resets the row counters. */
        @JvmStatic
        fun flushLine(
            rows: ArrayList<List<Placeable>>,
            totalHeight: Ref.IntRef,
            scope: MeasureScope,
            currentRow: ArrayList<Placeable>,
            lineHeights: ArrayList<Int>,
            currentRowHeight: Ref.IntRef,
            rowOffsets: ArrayList<Int>,
            maxRowWidth: Ref.IntRef,
            currentRowWidth: Ref.IntRef,
        ) {
            val crossAxisSpacing = AnimationDefaults.crossAxisSpacing
            if (rows.isNotEmpty()) {
                totalHeight.element += scope.roundToPx(crossAxisSpacing)
            }
            rows.add(0, currentRow.toList())
            lineHeights.add(currentRowHeight.element)
            // The offset is taken before the row's own height is added, so it marks the row's top:
            // rows of heights 20 and 30 with 4 px spacing get offsets 0 and 24 and a total height
            // of 54.
            rowOffsets.add(totalHeight.element)
            totalHeight.element += currentRowHeight.element
            maxRowWidth.element = max(maxRowWidth.element, currentRowWidth.element)
            // toList above made a copy, so clearing the shared buffer leaves the stored row
            // intact.
            currentRow.clear()
            currentRowWidth.element = 0
            currentRowHeight.element = 0
        }
    }
}

/**
 * foundation's Row/Column child parent data (RowColumnParentData, internal: the weight and the
 * child's own cross-axis alignment) under the made-up name layout.MeasureInfo, as
 * app.compose.layout.RowMeasurePolicy and app.ui.ViewTask kind 3 read it. Foundation's Row sets its
 * own internal type, so only a policy of this tree meets one.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection

class MeasureInfo(var weight: Float = 0f, var alignment: CrossAxisAlignment? = null) {
    /** A child's cross-axis alignment: [aligner] places it in the row's height. */
    class CrossAxisAlignment(val aligner: Aligner)

    fun interface Aligner {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }
}

/** BoxKt's measure policy under the made-up name app.compose.layout.BoxLayout (maybeCachedBoxMeasurePolicy). */
package app.compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = measurePolicy(alignment, propagateMinConstraints)
}

/** BoxKt's measure policy under the made-up name app.compose.layout.BoxLayout (maybeCachedBoxMeasurePolicy). */
package app.compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    /** Box(modifier) with the composer passed explicitly. */
    fun box(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = u1.n_2.a(modifier, composer, changed)
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = measurePolicy(alignment, propagateMinConstraints)
}

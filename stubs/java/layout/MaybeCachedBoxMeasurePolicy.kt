/** BoxKt's maybeCachedBoxMeasurePolicy (published-internal, so Kotlin can't name it) through its Java facade u1.n_2.d. */
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    u1.n_2.d(alignment, propagateMinConstraints)

/** BoxKt's measure policy under the made-up name layout.BoxPolicies (u1.n_2.d is maybeCachedBoxMeasurePolicy). */
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = u1.n_2.d(alignment, propagateMinConstraints)
}

/** Box(modifier) and Box's measure policy under the made-up name layout.Boxes (u1.n_2). */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Boxes {
    fun box(modifier: Modifier, composer: Composer, changed: Int) = u1.n_2.a(modifier, composer, changed)
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = u1.n_2.d(alignment, propagateMinConstraints)
}

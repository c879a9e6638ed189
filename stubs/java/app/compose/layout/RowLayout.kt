/** RowKt's rowMeasurePolicy (composer passed explicitly) under the made-up name app.compose.layout.RowLayout. */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowLayout {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layout.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

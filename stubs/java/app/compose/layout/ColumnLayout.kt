/** ColumnKt's columnMeasurePolicy (composer passed explicitly) under the made-up name app.compose.layout.ColumnLayout. */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.ColumnPolicies.measurePolicy(arrangement, alignment, composer, changed)
}

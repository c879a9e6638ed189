/** BoxKt's measure policy under the made-up name app.box.boxMeasurePolicy (app.ui4.ContentWrapper's box). */
package app.box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    app.compose.layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints)

/**
 * Compose UI's layout types under the made-up package `measure`, in the compiled shapes the decompiled
 * measure policies use: constraints as their packed Long (Constraints is a value class), a Dp as its
 * Float. MeasurePolicy hands a real Compose measure on to the Long-taking measure.
 */
package measure

import androidx.compose.ui.layout.MeasureScope as RealMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias MeasureScope = RealMeasureScope
typealias Placeable = androidx.compose.ui.layout.Placeable
/** The scope a layout modifier's measure block runs in (ItemContentRenderer kinds 3 and 4). */
typealias BoxMeasureScope = RealMeasureScope

interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun RealMeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)
}

/** Measurable.measure with packed constraints. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** Density.roundToPx of a Dp. */
fun MeasureScope.roundToPx(dp: Dp): Int = with(this) { dp.roundToPx() }

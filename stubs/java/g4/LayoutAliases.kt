/**
 * Compose ui's layout types under the obfuscated names app.ui.HorizontalScrollModifier uses: c1_2 is
 * MeasureScope, z0_2 Measurable, b1_2 MeasureResult, and j0_2 a LayoutModifier whose measure is
 * compiled as a(scope, measurable, packed constraints). G, I, c, d and r are Measurable's
 * maxIntrinsicWidth and measure, Placeable's width and height, and MeasureScope's layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g4

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias c1_2 = MeasureScope
typealias z0_2 = Measurable
typealias b1_2 = MeasureResult
/** MeasurePolicy (o2.j_2's remembered flow-row policy). */
typealias a1_2 = androidx.compose.ui.layout.MeasurePolicy

interface j0_2 : LayoutModifier {
    fun a(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        a(this, measurable, constraints.value)
}

fun Measurable.G(height: Int): Int = maxIntrinsicWidth(height)

fun Measurable.I(constraints: Long): Placeable = measure(Constraints(constraints))

val Placeable.c: Int get() = width

val Placeable.d: Int get() = height

fun MeasureScope.r(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: (Placeable.PlacementScope) -> Unit,
): MeasureResult = layout(width, height, alignmentLines, placementBlock)

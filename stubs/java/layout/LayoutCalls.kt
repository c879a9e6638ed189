/**
 * Compose foundation's layout functions under the made-up package `layout`, as the decompiled
 * Material3 dialog body (app.ui4.PairedSlotContent) calls them: a column child's horizontal align
 * (u1.n0_2), Box's and Column's measure policies, and padding by PaddingValues.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun HorizontalAlignModifier(alignment: Alignment.Horizontal): Modifier = u1.n0_2(alignment)

fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = u1.n_2.d(alignment, propagateMinConstraints)

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    u1.u_2.a(arrangement, alignment, composer, changed)

fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

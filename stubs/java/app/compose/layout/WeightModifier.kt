/** RowScope/ColumnScope's Modifier.weight(weight, fill) under the made-up name app.compose.layout.WeightModifier (its element is internal to foundation-layout). */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.compose.layout

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope

class WeightModifier(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)

/** Compose foundation's HorizontalAlignElement under the obfuscated name u1.n0_2: a column child's Modifier.align(alignment), made by the library's own ColumnScope. */
package u1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun n0_2(alignment: Alignment.Horizontal): Modifier = with(androidx.compose.foundation.layout.ColumnScopeInstance) { Modifier.align(alignment) }

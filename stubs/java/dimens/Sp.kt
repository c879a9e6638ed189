/** Compose's Int.sp under the made-up package dimens. */
package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp as composeSp

val Int.sp: TextUnit get() = composeSp

/**
 * Compose TextUnitKt under the obfuscated name j.a_2: v is Number.sp, as the packed value TextUnit
 * holds. R8 merged the icon set's pause icon in (s); Material's stands in.
 */
package j

import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The bots icon ("Мои боты"); Material's stands in. */
    @JvmStatic fun t(): ImageVector = Icons.Outlined.SmartToy

    /** The pause icon (a playing audio item's button). */
    @JvmStatic fun s(): ImageVector = Icons.Filled.Pause

    /** n.sp packed: the Sp type (1) in bits 32..39, the float's bits in the low half. */
    @JvmStatic fun v(n: Number): Long = 0x100000000L or (n.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

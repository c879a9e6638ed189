/**
 * Compose's PopupPositionProvider under the obfuscated name (package j5) with its one member as
 * compiled: a(anchorBounds, windowSize, layoutDirection, popupContentSize) on packed IntSize and
 * IntOffset longs. calculatePosition hands on to it, so an implementation is a real provider.
 */
package j5

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

interface x_2 : PopupPositionProvider {
    fun a(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long

    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val packed = a(anchorBounds, windowSize.packedValue, layoutDirection, popupContentSize.packedValue)
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }
}

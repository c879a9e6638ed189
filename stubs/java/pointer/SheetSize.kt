/**
 * A pointer input scope's size (Compose's PointerInputScope.size, an IntSize) packed as the
 * decompiled SizeFractionUpdater reads it from the scope under the made-up name pointer.SheetSize:
 * width in the high 32 bits, height in the low. Java cannot call the value-class getter itself.
 */
package pointer

import androidx.compose.ui.input.pointer.PointerInputScope

object SheetSize {
    @JvmStatic fun packedSize(scope: PointerInputScope): Long = scope.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
}

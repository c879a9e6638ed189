/**
 * Compose's Offset as the decompiled Java boxes it from its packed value (x in the high 32 bits, y in
 * the low), under the made-up name geometry.ColorSpec; Java can't name Offset.box-impl.
 */
package geometry

import androidx.compose.ui.geometry.Offset

object ColorSpec {
    @JvmStatic fun box(packed: Long): Any = Offset(packed)
}

/**
 * Compose's Offset as the decompiled Java boxes it from its packed value (x in the high 32 bits, y in
 * the low), under the made-up name geometry.ColorSpec; Java can't name Offset.box-impl. As a type
 * (packed its value) it is what app.ui.ActionHandler kind 1, run only by the library, casts to.
 */
package geometry

import androidx.compose.ui.geometry.Offset

class ColorSpec(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun box(packed: Long): Any = Offset(packed)
    }
}

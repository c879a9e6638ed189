/** Compose's Color under the made-up name app.ui3.Color: a packed colour value (as Java sees a Color) and the Color.Companion members the editor reads. */
package app.ui3

import androidx.compose.ui.graphics.Color as ComposeColor

class Color(@JvmField val value: Long) {
    companion object {
        /** Color.Companion as the decompiled code touches it before reading a colour (no value of its own). */
        const val MARKER = 0
        @JvmField val BLACK: Long = ComposeColor.Black.value.toLong()
        @JvmField val WHITE: Long = ComposeColor.White.value.toLong()
        /** Color's equals on two packed values. */
        @JvmStatic fun equalsValue(a: Long, b: Long): Boolean = a == b
        /** Color.copy(alpha = alpha) on a packed value. */
        /** Brand colors by role: the VK blue the sign-in screen's VK button wears, behind the "VK" badge too. */
        val Default: ComposeColor = app.chat.ui.PrimaryBlue
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

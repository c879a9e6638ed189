/** Compose's SolidColor brush under the made-up name app.graphics.SolidColor, built from a packed colour (Java cannot call the real constructor); [brush] is the real one. */
package app.graphics

import androidx.compose.ui.graphics.Color

class SolidColor(@JvmField val value: Long) {
    val brush: androidx.compose.ui.graphics.SolidColor get() = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
}

/** Color.Companion's White and Black under the made-up name app.colors.ThemeColors, packed as Java sees a Color. */
package app.colors

import androidx.compose.ui.graphics.Color

object ThemeColors {
    @JvmStatic fun foreground(): Long = Color.White.value.toLong()
    @JvmStatic fun overlay(): Long = Color.Black.value.toLong()
}

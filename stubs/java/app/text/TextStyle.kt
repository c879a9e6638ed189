/** TextStyle.copy as the compiled code calls it (a colour and font size packed as Java sees them, then the default mask), under the made-up name app.text.TextStyle (a file facade, as Kotlin's app.text.TextStyle is Compose's TextStyle, TextSavers.kt). */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("TextStyle")
package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * style.copy(color, fontSize, ...); mask bit 0 leaves the colour, bit 1 the font size as
 * they are, and a clear bit 15 centres the text (textAlign is the 16th copy argument).
 */
@Suppress("UNUSED_PARAMETER")
fun copy(
    style: ComposeTextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
    letterSpacing: Long, fontFeatureSettings: Any?, lineHeight: Long, shadow: Any?, mask: Int,
): ComposeTextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else androidx.compose.ui.unit.TextUnit(fontSize),
    textAlign = if (mask and (1 shl 15) != 0) style.textAlign else TextAlign.Center,
)

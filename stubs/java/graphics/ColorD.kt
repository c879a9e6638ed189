/** Color.Companion's White under its obfuscated member name d (the check mark ChatListFunction strokes over the gradient). */
package graphics

import androidx.compose.ui.graphics.Color

val Color.Companion.d: Color get() = White

/** Compose foundation's PressInteraction.Press under its obfuscated name s1.k, made from its position's packed Offset (app.ui.CleanupCoroutine kind 0). */
package s1

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

fun k(pressPosition: Long): PressInteraction.Press = PressInteraction.Press(Offset(pressPosition))

/*
 * Sign-in controls built on Material 3: a full-width brand button that locks itself and shows a
 * spinner while loading, a text button in the palette's accent, an icon button tinted with the
 * palette's ink by default, and an emoji scaled to a square box. The themed ones read
 * LocalPalette, so they must sit under the theme that provides it. None keeps state; each reports
 * taps through its callback.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalPalette
import app.theme.Radii

/** A full-width button in a brand's colors (VK); a spinner replaces the label while [loading]. */
@Composable
fun BrandButton(
    color: Color, contentColor: Color, onClick: () -> Unit, icon: ImageVector?,
    label: @Composable () -> Unit, loading: Boolean,
) {
    // Disabling the button while loading keeps repeated taps from calling onClick again during the
    // request.
    Button(
        onClick = onClick,
        enabled = !loading,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(Radii.large),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = contentColor),
    ) {
        if (loading) {
            // The spinner is drawn in contentColor so it shows against the brand container, 20 dp
            // inside the 52 dp button.
            CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no description because the label beside it names the action, and
                // the spacer comes only with an icon.
                if (icon != null) {
                    Icon(icon, null)
                    Spacer(Modifier.width(8.dp))
                }
                label()
            }
        }
    }
}

/** A text-only button in the accent color. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = LocalPalette.current.accent)
    }
}

/** An icon button ([description] is read by accessibility services). */
@Composable
fun IconAction(icon: ImageVector, description: String, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = LocalPalette.current.ink) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, description, tint = tint)
    }
}

/** An emoji drawn [size] dp high. */
@Composable
fun AppEmoji(emoji: String, size: Int) {
    Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        // The glyph is three quarters of the box, so size 40 gives 30 sp text centred in a 40 dp
        // square.
        Text(emoji, fontSize = (size * 0.75f).sp)
    }
}

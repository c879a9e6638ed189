package app.ui3

import app.chat.ui.PrimaryBlue

/** Brand colors by role: [Default] is the VK blue the sign-in screen's VK button wears, behind the "VK" badge too. */
object Color {
    val Default: androidx.compose.ui.graphics.Color = PrimaryBlue
}

package screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon drawn in its own colour rather than the palette's (app.ui.LambdaDispatcher kind 25 draws one at 18 dp). */
class TintedIcon(val icon: ImageVector, val tint: Color)

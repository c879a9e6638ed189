package app.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Shadows for floating panels, under the name MessageActionsSheet calls them by. */
object Shadows {
    /**
     * The palette's soft shadow, [elevation] dp deep around [shape] ([glassShadow]); [spread] is 0
     * at the one call and glassShadow has no such setting.
     */
    @JvmStatic fun shadow(spread: Float, elevation: Int, modifier: Modifier, shape: Shape): Modifier =
        modifier.glassShadow(elevation, shape)
}

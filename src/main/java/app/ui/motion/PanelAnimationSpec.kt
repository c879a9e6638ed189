package app.ui.motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize
import app.theme.Easings

/** How the composer's panels (suggestions, previews, formatting bar, keyboards) grow and shrink. */
val PanelAnimationSpec: FiniteAnimationSpec<IntSize> = tween(220, easing = Easings.standard)

package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.level.BadgeGraphics

/** The channel's level badge as ChatHeaderItem calls it: [BadgeGraphics.drawBadge] with the size in dp as an Int. */
object LevelBadge {
    @JvmStatic fun show(level: Int, size: Int, modifier: Modifier?, animated: Boolean, composer: Composer, changed: Int, mask: Int) =
        BadgeGraphics.drawBadge(level, size.toFloat(), modifier, animated, composer, changed, mask)
}

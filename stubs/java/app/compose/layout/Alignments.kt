/** The Alignment defaults Column, Row and Box start from, under the made-up name app.compose.layout.Alignments. */
package app.compose.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Alignments {
    /** Column's default horizontal alignment. */
    val columnAlign: Alignment.Horizontal = Alignment.Start
    /** Row's default vertical alignment. */
    val rowAlign: Alignment.Vertical = Alignment.Top
    /** Box's default content alignment. */
    val boxAlign: Alignment = Alignment.TopStart
    val center: Alignment = Alignment.Center
    val start: Alignment.Horizontal = Alignment.Start
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    /** ComposeLambda kind 20's column (the wallpaper preview). */
    val columnAlignment: Alignment.Horizontal = Alignment.Start
    /** ComposeLambda kind 20's second bar, one's own message, sits at the end as a sent bubble does. */
    val itemAlignment: Alignment.Horizontal = Alignment.End
    /** ComposeLambda kind 22's icon and label, centred on one line. */
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    /** ComposeLambda kinds 21 and 27: the avatar's emoji or icon and the badge's count, centred. */
    val boxAlignment: Alignment = Alignment.Center
    /** Modifier.size in dp (SizeKt, which Java callers reach through this name). */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** Modifier.size in dp under the name app.level.BadgeGraphics sizes the level badge by. */
    @JvmStatic fun weight(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    /** Modifier.height and Modifier.fillMaxWidth (SizeKt) as ItemContentRenderer calls them. */
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    // The editor's names (Java reads them as static fields).
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val CENTER_START: Alignment = Alignment.CenterStart
    @JvmField val CENTER_HORIZONTALLY: app.ui.HorizontalAlignment = app.ui.HorizontalAlignment.of(Alignment.CenterHorizontally)
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = VerticalAlignment.of(Alignment.CenterVertically)
    @JvmField val BOTTOM: VerticalAlignment = VerticalAlignment.of(Alignment.Bottom)
}

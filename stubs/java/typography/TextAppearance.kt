/**
 * compose-ui-text's TextStyle under the made-up name typography.TextAppearance, and its
 * resolveDefaults (a style with every unset attribute filled for a layout direction) as
 * TextAppearances.resolve, as app.ui.ShapeElement calls them.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

typealias TextAppearance = TextStyle

object TextAppearances {
    fun resolve(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}

/** The colours ItemContentRenderer kind 2's divider strip is drawn with, under the made-up name styles.ItemColors: a plain declaration. */
package styles

import androidx.compose.ui.graphics.Color

class ItemColors(val color: Color)

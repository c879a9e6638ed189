/** The fill of the 28 dp shadowed round handle ItemContentRenderer kind 9 draws, a library value under the made-up name graphics.Spacing: a plain declaration. */
package graphics

import androidx.compose.ui.graphics.Color

object Spacing {
    val backgroundColor: Color = Color.White
}

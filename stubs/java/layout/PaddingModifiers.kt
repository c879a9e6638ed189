/** Padding under the made-up name layout.PaddingModifiers (sizes in dp), handing on to layout.LayoutModifiers; a mask bit leaves that side at 0. */
package layout

import androidx.compose.ui.Modifier

object PaddingModifiers {
    fun paddingSymmetric(modifier: Modifier, horizontal: Any, vertical: Any): Modifier =
        LayoutModifiers.paddingSymmetric(modifier, horizontal, vertical, 0)
    fun paddingSymmetricWithDefaults(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        LayoutModifiers.paddingSymmetric(modifier, horizontal, vertical, mask)
    fun paddingWithDefaults(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        LayoutModifiers.paddingSides(modifier, start, top, end, bottom, mask)
    /** Modifier.navigationBarsPadding(): a sheet's content clears the navigation bar. */
    fun insetPadding(modifier: Modifier): Modifier = LayoutModifiers.navigationBarsPadding(modifier)
}

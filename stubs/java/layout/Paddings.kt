/** PaddingKt under the made-up name layout.Paddings; sizes in dp, handing on to layout.LayoutModifiers (u1.b_2). */
package layout

import androidx.compose.ui.Modifier

object Paddings {
    fun padding(modifier: Modifier, all: Float): Modifier = LayoutModifiers.paddingAll(modifier, all)
    fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = LayoutModifiers.paddingSymmetric(modifier, horizontal, vertical, 0)
    /** Modifier.padding(horizontal, vertical); mask bit 0 leaves out horizontal, bit 1 vertical. */
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        LayoutModifiers.paddingSymmetric(modifier, horizontal, vertical, mask)
    /** Modifier.padding(start, top, end, bottom); mask bits 0..3 leave them out. */
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        LayoutModifiers.paddingSides(modifier, start, top, end, bottom, mask)
}

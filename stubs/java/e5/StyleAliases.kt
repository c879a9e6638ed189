/**
 * compose-ui-text style classes under the obfuscated names (package e5) app.text.ObjectFactory's
 * restore kinds build: a_2 BaselineShift, p_2 TextGeometricTransform, l_2 TextDecoration, e_2
 * a LineBreak's and r_2 a TextMotion.Linearity's restored value (their constructors are not public
 * there), s a TextMotion from them.
 */
package e5

import androidx.compose.ui.text.style.TextMotion

typealias a_2 = androidx.compose.ui.text.style.BaselineShift
typealias p_2 = androidx.compose.ui.text.style.TextGeometricTransform
typealias l_2 = androidx.compose.ui.text.style.TextDecoration
/** A LineBreak value as restored (its packed mask; the constructor is not public there). */
class e_2(@JvmField val mask: Int)
/** A TextMotion.Linearity value as restored (its constructor is private there): a holds it. */
class r_2(@JvmField val a: Int)

/** TextMotion from a linearity value (1 Linear, 2 FontHinting) and the subpixel flag, as its two public presets (Animated, Static); its constructor is private there, so other pairs are not rebuilt here. */
fun s(linearity: Int, subpixelTextPositioning: Boolean): TextMotion = when {
    linearity == 1 && subpixelTextPositioning -> TextMotion.Animated
    linearity == 2 && !subpixelTextPositioning -> TextMotion.Static
    else -> throw UnsupportedOperationException("compose-ui-text internal")
}

/**
 * The app's easing constants under the obfuscated name xg.a_2 that o2.l1_2 kind 1 reads: a is the
 * first the class declares, app.theme.AccentColors' accentGreen (the tree's only class of easing
 * constants, its curves built in the same order).
 */
package xg

import androidx.compose.animation.core.Easing
import app.theme.AccentColors

object a_2 {
    @JvmField val a: Easing = AccentColors.accentGreen
}

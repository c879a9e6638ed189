/** Compose UI's Modifier and Alignment under the obfuscated names (package i3) the decompiled code uses. */
package i3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.LayoutDirection

typealias q_2 = Modifier
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical

/** Alignment.Horizontal.align under its obfuscated name. */
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)
/** Alignment.Vertical.align under its obfuscated name. */
fun Alignment.Vertical.a(size: Int, space: Int): Int = align(size, space)
/** Modifier.then under its obfuscated name (MediaPickerKt; ChatBotSheet's amount chips add their ring with it). */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** Modifier.Companion under its obfuscated name: b is the empty modifier a chain starts from. */
object n_2 {
    @JvmField val b: Modifier = Modifier
}

/** Alignment.Companion under its obfuscated name. */
object b_2 {
    @JvmField val c = Alignment.TopStart
    @JvmField val d = Alignment.TopCenter
    @JvmField val e = Alignment.TopEnd
    @JvmField val f = Alignment.CenterStart
    @JvmField val g = Alignment.Center
    @JvmField val h = Alignment.CenterEnd
    @JvmField val i = Alignment.BottomStart
    @JvmField val j = Alignment.BottomCenter
    @JvmField val k = Alignment.BottomEnd
    @JvmField val l = Alignment.Top
    @JvmField val m = Alignment.CenterVertically
    @JvmField val n = Alignment.Bottom
    @JvmField val o = Alignment.Start
    @JvmField val p = Alignment.CenterHorizontally
    @JvmField val q = Alignment.End
}

/** ComposedModifier's facade: c is Composer.materialize, the step before a layout node takes its modifier. */
object a_2 {
    /** Modifier.then. */
    @JvmStatic fun a(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)

    @JvmStatic fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}


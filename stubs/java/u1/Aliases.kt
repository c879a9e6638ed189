/** Compose foundation-layout classes under the obfuscated names (package u1) the decompiled code uses. */
package u1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias r1 = RowScope
typealias x_2 = ColumnScope
typealias m0_2 = FlowRowScope
typealias l1_2 = PaddingValues

/** PaddingValuesImpl(start, top, end, bottom), the class behind PaddingValues(...), in dp. */
fun l1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** BoxScopeInstance under its obfuscated name. */
object r_2 {
    @JvmField val b: BoxScope = LayoutCalls.boxScope()
}

/** BoxScope.align under its obfuscated name. */
fun BoxScope.e(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

/** RowScopeInstance under its obfuscated name. */
object s1_2 {
    @JvmField val a: RowScope = LayoutCalls.rowScope()
}

/** LayoutWeightElement(weight, fill): the modifier RowScope.weight and ColumnScope.weight make. */
fun b1_2(weight: Float, fill: Boolean): Modifier = LayoutCalls.weight(weight, fill)

/** Arrangement under its obfuscated name; g is spacedBy. */
object h_2 {
    @JvmField val a = Arrangement.Start
    @JvmField val b = Arrangement.End
    @JvmField val c = Arrangement.Top
    @JvmField val d = Arrangement.Bottom
    @JvmField val e = Arrangement.Center
    @JvmField val f = Arrangement.SpaceEvenly
    @JvmStatic fun g(space: Any) = Arrangement.spacedBy(dpOf(space))
}

/**
 * A size as the decompiled callers pass it: the raw dp value (Float or Int, the unboxed Dp) or,
 * where the theme values are already Dp, the Dp itself.
 */
internal fun dpOf(size: Any): Dp = if (size is Dp) size else (size as Number).toFloat().dp

/** A decompiled default mask: bit [bit] set means the argument was left out, so [default] is used. */
private fun Any.orDefault(mask: Int, bit: Int, default: Dp = 0.dp): Dp = if (mask and bit != 0) default else dpOf(this)

/** PaddingKt (with SpacerKt and AspectRatioKt) merged under one name; sizes in dp. */
object b_2 {
    @JvmStatic fun A(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(start.orDefault(mask, 1), top.orDefault(mask, 2), end.orDefault(mask, 4), bottom.orDefault(mask, 8))
    @JvmStatic fun z(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier.padding(dpOf(start), dpOf(top), dpOf(end), dpOf(bottom))
    @JvmStatic fun y(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(horizontal.orDefault(mask, 1), vertical.orDefault(mask, 2))
    @JvmStatic fun x(modifier: Modifier, horizontal: Any, vertical: Any): Modifier = modifier.padding(dpOf(horizontal), dpOf(vertical))
    @JvmStatic fun w(modifier: Modifier, all: Any): Modifier = modifier.padding(dpOf(all))
    @JvmStatic fun v(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun h(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    /** Modifier.imePadding() (WindowInsetsPaddingKt merged here): a modal sheet's box clears the keyboard. */
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.imePadding()
    /** Modifier.navigationBarsPadding() (WindowInsetsPaddingKt merged here): a sheet's content clears the navigation bar. */
    @JvmStatic fun s(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    /**
     * PaddingValues(start, top, end, bottom) with only bottom given, as Material3's dialog paddings
     * call it (mask 7: start, top and end left out, at 0); the first value stands for them.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun e(leftOut: Float, bottom: Any, mask: Int): PaddingValues = PaddingValues(bottom = dpOf(bottom))
    /** Spacer(modifier). */
    @JvmStatic fun f(modifier: Modifier, composer: Composer) = LayoutCalls.spacer(modifier, composer)
}

/** SizeKt under its obfuscated name; sizes in dp. */
object u1_2 {
    /** Modifier.defaultMinSize(minWidth, minHeight) (Material3 Button's content row). */
    @JvmStatic fun a(minWidth: Any, minHeight: Any): Modifier = Modifier.defaultMinSize(dpOf(minWidth), dpOf(minHeight))
    /** Modifier.fillMaxSize(), the element SizeKt keeps for it. */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun j(modifier: Modifier, size: Any): Modifier = modifier.size(dpOf(size))
    @JvmStatic fun k(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(dpOf(width), dpOf(height))
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Any): Modifier = modifier.height(dpOf(height))
    @JvmStatic fun n(modifier: Modifier, width: Any): Modifier = modifier.width(dpOf(width))
    @JvmStatic fun g(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.heightIn(min.orDefault(mask, 1, Dp.Unspecified), max.orDefault(mask, 2, Dp.Unspecified))
    @JvmStatic fun o(modifier: Modifier, min: Any, max: Any): Modifier = modifier.widthIn(dpOf(min), dpOf(max))
    /** Modifier.widthIn(min) (the speed chip's; which one-size call it was is not known). */
    @JvmStatic fun q(modifier: Modifier, min: Any): Modifier = modifier.widthIn(min = dpOf(min))
    @JvmStatic fun p(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.widthIn(min.orDefault(mask, 1, Dp.Unspecified), max.orDefault(mask, 2, Dp.Unspecified))
}

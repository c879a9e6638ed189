/**
 * Compose foundation's horizontal text-field scroll internals app.ui.ViewTask kind 0 places with
 * (run only by the library): the scroll modifier (StartPeriodTariff: the cursor offset, the
 * scroller position, the transformed text, the layout result's getter; ProductUiModel is the
 * layout proxy) and the cursor's rect in it (FragmentViewModels.cursorRect). Plain declarations.
 * Also foundation's AlertDialog button row arrangement and Arrangement.Horizontal's arrange in the
 * compiled shape ViewTask kind 1 calls them.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

abstract class StartPeriodTariff {
    abstract val cursorOffset: Int
    abstract val scroller: Scroller
    abstract val transformed: Any?
    abstract val layoutProvider: () -> Any?

    abstract class Scroller {
        abstract val offset: FloatValue
        abstract fun update(orientation: Orientation, cursorRect: Any?, containerSize: Int, textFieldSize: Int)
    }

    abstract class FloatValue {
        abstract fun floatValue(): Float
    }
}

object FragmentViewModels {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun cursorRect(scope: Any?, cursorOffset: Int, transformedText: Any?, layoutResult: Any?, rtl: Boolean, width: Int): Any? =
        throw UnsupportedOperationException("Compose foundation internal")
}

/** The layout result a ProductUiModel proxies (ViewTask kind 0). */
val ProductUiModel.layoutResult: Any? get() = textLayout

/** Material3's AlertDialog button row arranges each row to its end (ViewTask kind 1). */
val Arrangement.horizontal: Arrangement.Horizontal get() = Arrangement.End

/** Arrangement.Horizontal's arrange with its Density receiver passed first, as compiled. */
fun Arrangement.Horizontal.arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, layoutDirection, outPositions) }

/** Density.roundToPx of a Dp, with the scope passed first (ViewTask kind 1's button spacing). */
fun MeasureScope.roundToPx(dp: Dp): Int = with(this) { dp.roundToPx() }

/** Placeable.parentData read as the compiled getter call. */
fun Placeable.parentData(): Any? = parentData

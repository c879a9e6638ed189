/**
 * Compose ui-text's SaversKt (its savers are internal, no public counterpart) under the obfuscated
 * name t4.f0: each field is a saver whose e is its restore function. Only the TextFieldValue restore
 * body merged into ArticleLambdas (kind 17) reads a (AnnotatedString) and p (TextRange); Compose
 * runs its own savers, so the AnnotatedString one is not rebuilt here. The SpanStyle restore kind of
 * app.text.ObjectFactory reads the others, handed on to the library's internal savers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.Saver as LibrarySaver

object f0 {
    class Restorer(@JvmField val e: (Any) -> Any?)

    @JvmField val a = Restorer { throw UnsupportedOperationException("Compose's internal AnnotatedString saver") }

    /** The real savers' restores, for app.text.ObjectFactory's SpanStyle kind (x TextUnit, n FontWeight, v FontStyle, w FontSynthesis, o BaselineShift, l TextGeometricTransform, A LocaleList, k TextDecoration, q Shadow). */
    @JvmField val x = TextUnitRestorer(restorer(androidx.compose.ui.unit.TextUnit.LibrarySaver).e)
    @JvmField val n = restorer(androidx.compose.ui.text.font.FontWeight.LibrarySaver)
    @JvmField val v = Restorer { app.text.Savers.FontStyleSaver.restore(it) }
    @JvmField val w = Restorer { app.text.Savers.FontSynthesisSaver.restore(it) }
    @JvmField val o = restorer(androidx.compose.ui.text.style.BaselineShift.LibrarySaver)
    @JvmField val l = restorer(androidx.compose.ui.text.style.TextGeometricTransform.LibrarySaver)
    @JvmField val A = restorer(androidx.compose.ui.text.intl.LocaleList.LibrarySaver)
    @JvmField val k = restorer(androidx.compose.ui.text.style.TextDecoration.LibrarySaver)
    @JvmField val q = restorer(androidx.compose.ui.graphics.Shadow.LibrarySaver)

    /** The TextUnit saver's restore under the name d. */
    class TextUnitRestorer(@JvmField val d: (Any) -> Any?)

    /** TextRange is saved as [start, end]. */
    @JvmField val p = Restorer { saved -> (saved as List<*>).let { TextRange(it[0] as Int, it[1] as Int) } }
}

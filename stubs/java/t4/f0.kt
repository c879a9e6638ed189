/**
 * Compose ui-text's SaversKt (its savers are internal, no public counterpart) under the obfuscated
 * name t4.f0: each field is a saver whose e is its restore function. Only the TextFieldValue restore
 * body merged into ArticleLambdas (kind 17) reads a (AnnotatedString) and p (TextRange); Compose
 * runs its own savers, so the AnnotatedString one is not rebuilt here.
 */
package t4

import androidx.compose.ui.text.TextRange

object f0 {
    class Restorer(@JvmField val e: (Any) -> Any?)

    @JvmField val a = Restorer { throw UnsupportedOperationException("Compose's internal AnnotatedString saver") }

    /** TextRange is saved as [start, end]. */
    @JvmField val p = Restorer { saved -> (saved as List<*>).let { TextRange(it[0] as Int, it[1] as Int) } }
}

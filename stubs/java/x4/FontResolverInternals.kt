/**
 * Compose text's font resolution internals (no public counterpart) that app.media.MultiLambda's
 * kinds 20 and 21 (the font family resolver's lambda and its cache update) read: the resolver (j_2),
 * the typeface request (b0_2), its cache key and entries, the async load task and its results, and
 * the platform typeface maker. Only the library builds those kinds: plain declarations. The public
 * font classes the same kinds test against are the real ones (l_2, t_2, y_2).
 */
package x4

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import kotlinx.coroutines.CoroutineScope

typealias l_2 = FontListFontFamily
typealias t_2 = GenericFontFamily
typealias y_2 = Font

/** FontListFontFamily.fonts. */
val FontListFontFamily.f: List<Font> get() = fonts

/** Font.weight. */
val Font.a: FontWeight get() = weight

/** FontWeight.weight. */
val FontWeight.c: Int get() = weight

/** The resolver: a the font loader, d the async adapter, e the platform holder, f the default typeface maker. */
abstract class j_2 {
    abstract val a: Loader
    abstract val d: Adapter
    abstract val e: PlatformHolder
    abstract val f: (Any?) -> Any?

    abstract class Loader {
        abstract fun c(font: Font): Any?
    }

    /** a the typeface cache, b the scope async loads run in. */
    abstract class Adapter {
        abstract val a: Any?
        abstract val b: CoroutineScope
    }

    abstract class PlatformHolder {
        abstract val d: Any?
    }
}

/** A typeface request: a the family, b the weight, c the style, d the font variation settings. */
class b0_2(val a: Any?, val b: FontWeight, val c: Int, val d: Any?)

/** A resolution result: d() whether it may be cached. */
abstract class e0_2 {
    abstract fun d(): Boolean
}

/** The cache key of one font. */
class e_2(val a: Font)

/** A cached typeface (a), null for a font that failed to load. */
class d_2(val a: Any?)

/** An immutable result: a the typeface, b whether it may be cached. */
class d0_2(val a: Any?, val b: Boolean)

/** The async load of the fonts still pending, started from the initial typeface. */
class c_2(
    val a: List<Any?>,
    val b: Any?,
    val c: b0_2,
    val d: Any?,
    val e: (Any?) -> Unit,
    val f: j_2.Loader,
)

/** An async result over its load task. */
class c0_2(val a: c_2)

/** Compose text's internal DefaultFontFamily (FontFamily.Default's class). */
abstract class f_2

/** The platform typeface maker: f for a generic family, a for the default one. */
abstract class w_2 {
    abstract fun f(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface
    abstract fun a(weight: FontWeight, style: Int): Typeface
}

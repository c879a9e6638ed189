/** Compose, Coil and coroutines CompositionLocal defaults as app.lifecycle.ProvidedValueFactory reads them (its holders, read so that they are initialized, and its default values), library internals under made-up names that only the libraries reach: plain declarations with the members read. */
package p3

object ColorUtils {
    /** Compose's Color(argb), packed. */
    @JvmStatic fun colorOf(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

@Suppress("UNUSED_PARAMETER")
class SolidColor(color: Long)

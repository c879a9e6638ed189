/**
 * ComposerImpl's private fields that ActionDispatcher variant 4 saves, swaps and restores (the
 * reader state, the slot table, the saved group indices and values), and the runtime's recomposer
 * handle its constructor takes. Compose keeps them private, and only the runtime builds that
 * variant (its path always throws): plain declarations under the obfuscated names, in the star
 * import r2.* that the file has.
 */
package r2

import androidx.compose.runtime.Composer

class ComposerState {
    var b: v2.a_2? = null
    var e: Boolean = false
}

abstract class p0_2

private fun internal(): Nothing = throw UnsupportedOperationException("Compose runtime internal")

val Composer.M: ComposerState get() = internal()

var Composer.G: u2.g_2?
    get() = internal()
    set(@Suppress("UNUSED_PARAMETER") value) = internal()

var Composer.o: Any?
    get() = internal()
    set(@Suppress("UNUSED_PARAMETER") value) = internal()

var Composer.v: Any?
    get() = internal()
    set(@Suppress("UNUSED_PARAMETER") value) = internal()

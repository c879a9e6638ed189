/** Compose, Coil and coroutines CompositionLocal defaults as app.lifecycle.ProvidedValueFactory reads them (its holders, read so that they are initialized, and its default values), library internals under made-up names that only the libraries reach: plain declarations with the members read. */
package app.ui3

object Holder9 {
    @JvmField val instance: r2.LocalRef? = null
}

object Holder10 {
    @JvmField val instance: Any? = null
}

class Holder11

@Suppress("UNUSED_PARAMETER")
class Holder12(value: Int)

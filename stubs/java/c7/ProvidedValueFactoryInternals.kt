/** Compose, Coil and coroutines CompositionLocal defaults as app.lifecycle.ProvidedValueFactory reads them (its holders, read so that they are initialized, and its default values), library internals under made-up names that only the libraries reach: plain declarations with the members read. */
package c7

object Defaults {
    @JvmField val instance: Any? = null
}

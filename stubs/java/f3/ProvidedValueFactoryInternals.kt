/** Compose, Coil and coroutines CompositionLocal defaults as app.lifecycle.ProvidedValueFactory reads them (its holders, read so that they are initialized, and its default values), library internals under made-up names that only the libraries reach: plain declarations with the members read. */
package f3

@Suppress("UNUSED_PARAMETER")
class ContentHolder(map: LinkedHashMap<*, *>) {
    /** The library's restart of its content (CompositeLambda kind 3); the library runs its own, so this never runs here. */
    fun bind(value: Any?, content: app.dispatch.ComposableSlot, composer: androidx.compose.runtime.Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}

object Slots {
    @JvmField val instance: r2.Key? = null
}

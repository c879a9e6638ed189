/** Compose foundation and UI internals under made-up names as app.ui.SelectionObserver reads them (the text field's tap and a popup's layer), which only the libraries run: plain declarations with the members read. */
package input

/** The edit processor: current its value. */
class ClientState(@JvmField val current: Any?)

abstract class OffsetMap {
    abstract fun mapOffset(offset: Int): Int
}

abstract class RequestParams {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun copy(value: RequestParams, text: Any?, selection: Long, mask: Int): RequestParams = throw UnsupportedOperationException("Compose foundation internal")
    }
}

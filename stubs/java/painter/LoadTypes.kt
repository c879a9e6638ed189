/** An image loader's painter node, load state and conversions (Coil internals) under made-up names app.core2.MultiTypeHolder's painter kind uses: plain declarations. */
package painter

import graphics.Picture

object LoadHelpers {
    val FALLBACK_OPTION: Any? get() = throw UnsupportedOperationException("image loader internal")

    fun convert(outcome: outcome.Outcome, context: android.content.Context, sizeHint: Any?): Picture? =
        throw UnsupportedOperationException("image loader internal")
}

class LoadState(val picture: Picture?)

abstract class LoaderNode {
    abstract val sizeHint: Any?
    abstract fun placeholder(): Picture?

    companion object {
        fun updateState(node: LoaderNode, state: LoadState): Unit = throw UnsupportedOperationException("image loader internal")
    }
}

/**
 * Compose foundation scroll names app.ui.LambdaDispatcher2 kinds 3 and 4 use: g2_2 is ScrollScope (a
 * its scrollBy); the scrolling logic (i1_2: e scrolls a delta in a receiver and gives what was
 * consumed) and the delta test (j1_2.a) are internal, run only by the library: plain declarations.
 */
package q1

import androidx.compose.foundation.gestures.ScrollScope

typealias g2_2 = ScrollScope

/** ScrollScope.scrollBy. */
fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)

abstract class i1_2 {
    abstract fun e(scope: i2_2, delta: Float): Float
}

object j1_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(delta: Float): Boolean = throw UnsupportedOperationException("Compose foundation internal")
}

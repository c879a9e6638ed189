/**
 * Two inlined helpers under the obfuscated name vb.a_2: g sets a layout node's composite key hash
 * (as r2.f_2.H then r2.f_2.D do), h closes a vector path and starts the next subpath with a line,
 * j draws two lines and closes the subpath.
 */
package vb

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

object a_2 {
    @JvmStatic fun g(hash: Int, composer: Composer, setHash: Any, composer2: Composer, setCompositeKeyHash: Any) {
        @Suppress("UNCHECKED_CAST")
        r2.f_2.H(hash, composer, setHash as Function2<Any?, Any?, Any?>)
        @Suppress("UNCHECKED_CAST")
        r2.f_2.D(composer2, setCompositeKeyHash as Function1<Any?, Any?>)
    }

    @JvmStatic fun j(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.lineTo(x, y).lineTo(x2, y2).close()
    }

    @JvmStatic fun h(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.close().moveTo(x, y).lineTo(x2, y2)
    }
}

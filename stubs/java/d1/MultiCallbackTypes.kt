/** Library internals app.core.MultiCallback reads in package d1: d_2 a service whose d gives a result (g), w_2 CameraX's TextureView implementation (k the next-frame completer, internal to camera-view). Plain declarations. */
package d1

import java.util.concurrent.atomic.AtomicReference

abstract class d_2 {
    abstract val d: Source

    abstract class Source {
        abstract fun g(): oe.b_2
    }
}

abstract class w_2 {
    abstract val k: AtomicReference<Any?>
}

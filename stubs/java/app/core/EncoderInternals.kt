/** CameraX's video encoder and its input buffer (internal to camera-video) as app.util2.Adapter kind 1 uses them: plain declarations with the members called. */
package app.core

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** The encoder: h its executor, b reports an error. */
abstract class g0_2 {
    abstract val h: Executor
    abstract fun b(message: String, cause: Throwable, code: Int)
}

/** An input buffer: f whether it is submitted or cancelled, g its timestamp, h its end-of-stream flag, b submits it, d its termination future. */
abstract class i0_2 {
    abstract val f: AtomicBoolean
    abstract var g: Long
    abstract var h: Boolean
    abstract val d: ListenableFuture<*>
    abstract fun b()
}

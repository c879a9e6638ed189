/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.rx

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import reactive.FrameCalculation

fun interface Cancellable {
    fun cancel()
}

interface Emitter {
    fun setCancellable(cancellable: Cancellable)
}

class Holder2(val target: Any?)

/** A subscriber that can be disposed before it subscribes. */
abstract class Disposable2 : FrameCalculation {
    val disposed = AtomicBoolean()
}

/** A timeout's pending disposable and its downstream. */
abstract class Timeout {
    val pending = AtomicReference<Any?>()
    abstract fun onError(error: Throwable)
}

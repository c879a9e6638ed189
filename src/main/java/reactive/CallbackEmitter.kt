package reactive

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import core.Disposable

/**
 * An [Disposable] that allows to emit arbitrary results through its [emitSuccess] and [emitError] methods.
 */
public class CallbackEmitter(
    @JvmField public val observer: FrameCalculation,
) : Disposable {

    @JvmField
    public val disposed = AtomicBoolean()

    @JvmField
    public val disposeAction = AtomicReference<(() -> Unit)?>(null)

    override fun dispose() {
        // Shares one flag with emitSuccess and emitError, so only the first of the three calls has
        // any effect.
        if (disposed.compareAndSet(false, true)) {
            disposeAction.get()?.invoke()
        }
    }

    /**
     * Emits a success [result] to the downstream subscriber..
     * Any successive calls (even from a different thread) are no-ops.
     */
    public fun emitSuccess(result: Any?) {
        if (disposed.compareAndSet(false, true)) {
            // The dispose action runs before the observer is notified, so cleanup precedes
            // delivery of the result.
            disposeAction.get()?.invoke()
            observer.onSuccess(result)
        }
    }

     /**
     * Emits an error [throwable] to the downstream subscriber..
     * Any successive calls (even from a different thread) are no-ops.
     */
    public fun emitError(throwable: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            disposeAction.get()?.invoke()
            observer.onError(throwable)
        }
    }
}

/*
 * Adapts a block into a source where each subscribe first hands the observer a disposable, then
 * runs the block, so results always arrive after onSubscribe. The callback form lets the block
 * emit later through a CallbackEmitter, while the value form runs the block synchronously on the
 * subscribing thread and emits its return value.
 */
package reactive

import core.BooleanDisposable

/**
 * Source that produces its result on subscription, either through a [CallbackEmitter] (mode 0)
 * or by calling a block and emitting its return value (mode 1).
 */
public class CreateSource : MessageRecord {

    private val mode: Int

    @JvmField
    public val block: Any

    public constructor(block: () -> Any?) : super() {
        mode = 1
        this.block = block
    }

    public constructor(block: (CallbackEmitter) -> Unit) : super() {
        mode = 0
        this.block = block
    }

    override fun subscribe(observer: FrameCalculation) {
        when (mode) {
            0 -> {
                val emitter = CallbackEmitter(observer)
                observer.onSubscribe(emitter)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (block as (CallbackEmitter) -> Unit).invoke(emitter)
                } catch (e: Throwable) {
                    // If the block had already emitted before throwing, the emitter is disposed
                    // and this error is silently dropped.
                    emitter.emitError(e)
                }
            }
            else -> {
                val disposable = BooleanDisposable()
                observer.onSubscribe(disposable)
                // Skips the block entirely when the observer disposed during onSubscribe, and
                // later checks stop emission if disposal happened while the block ran.
                if (!disposable.disposed) {
                    @Suppress("UNCHECKED_CAST")
                    val result = runCatching { (block as () -> Any?).invoke() }
                    if (result.isSuccess && !disposable.disposed) {
                        observer.onSuccess(result.getOrNull())
                    }
                    val error = result.exceptionOrNull()
                    if (error != null && !disposable.disposed) {
                        observer.onError(error)
                    }
                }
            }
        }
    }
}

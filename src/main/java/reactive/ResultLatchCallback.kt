package reactive

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * Stores the received outcome as a [Result] in [resultHolder] and releases [latch].
 * Mode 0 receives errors, any other mode receives success values.
 */
public class ResultLatchCallback(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val latch: CountDownLatch,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // In mode 0 the value must be a Throwable, or this cast throws.
            0 -> resultHolder.element = Result.failure<Any?>(value as Throwable)
            else -> resultHolder.element = Result.success(value)
        }
        // Counted down only after the holder is set, so a thread awaiting the latch reads the
        // stored result.
        latch.countDown()
    }
}

/**
 * Lifecycle's classes under the obfuscated names androidx.lifecycle.p0_2's kind 0 (repeatOnLifecycle's
 * body) uses, and a stand-in for its internal observer (o0_2), which only the library builds.
 */
package androidx.lifecycle

typealias q_2 = Lifecycle
typealias o_2 = Lifecycle.Event
typealias v_2 = LifecycleEventObserver

/** Lifecycle.removeObserver. */
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** Stand-in: repeatOnLifecycle's internal observer (starts the block on one event, cancels it on the other). */
@Suppress("UNUSED_PARAMETER")
class o0_2(
    startEvent: Lifecycle.Event, job: Any?, scope: Any?, stopEvent: Lifecycle.Event,
    continuation: Any?, mutex: ri.c_2, block: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        throw UnsupportedOperationException("Lifecycle internal")
}

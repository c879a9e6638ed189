/**
 * kotlinx.coroutines' MutexImpl under its obfuscated name ri.c_2: e is lock, g unlock, as compiled state machines call them;
 * h is the updater of its owner field (app.ui.UiContentLambda kind 5 clears it before unlocking).
 */
package ri

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class c_2 private constructor(private val mutex: Mutex) : Mutex by mutex {
    constructor() : this(Mutex())

    /** The lock's owner, as MutexImpl keeps it. */
    @Volatile @JvmField var owner: Any? = null

    companion object {
        @JvmField val h: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }

    /** lock(null), called with the caller's continuation. */
    fun e(continuation: Continuation<Any?>): Any? = suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    /** unlock. */
    fun g(owner: Any?) = unlock(owner)
}

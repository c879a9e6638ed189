/** kotlinx.coroutines' MutexImpl under its obfuscated name ri.c_2: e is lock, g unlock, as compiled state machines call them. */
package ri

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class c_2 private constructor(private val mutex: Mutex) : Mutex by mutex {
    constructor() : this(Mutex())

    /** lock(null), called with the caller's continuation. */
    fun e(continuation: Continuation<Any?>): Any? = suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    /** unlock. */
    fun g(owner: Any?) = unlock(owner)
}

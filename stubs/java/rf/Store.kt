/** Stand-in: an SDK's mutex-guarded store internals that androidx.lifecycle.p0_2's kinds 12 and 13 run; only the SDK builds them. */
package rf

import kotlin.coroutines.Continuation

/** The store: i guards it, e says an update is held in j; a reads, b writes (each a Result). */
abstract class i_2 {
    abstract val i: ri.c_2
    abstract val e: Boolean
    abstract var j: j_2?

    companion object {
        @JvmStatic fun a(store: i_2, continuation: Continuation<Any?>): Any? = throw UnsupportedOperationException("SDK internal")
        @JvmStatic fun b(store: i_2, update: j_2, continuation: Continuation<Any?>): Any? = throw UnsupportedOperationException("SDK internal")
    }
}

/** The stored data. */
interface j_2

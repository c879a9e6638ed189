/** Compose runtime internals of the awaiter pool merged into app.api.ApiClient (no public counterpart). */
package c3

import kotlin.jvm.internal.Ref

/** Compose's AtomicInt is an AtomicInteger. */
typealias a_2 = java.util.concurrent.atomic.AtomicInteger

/** A registered awaiter; b resumes it with a failure. */
interface c_2 {
    fun b(cause: Throwable)
}

/** The removal action of a registered awaiter, run when its handle is disposed. */
class b_2(val awaiter: c_2, val pool: Any, val generation: Ref.IntRef, val kind: Int) : () -> Unit {
    /** Stand-in: the snapshot read androidx.lifecycle.p0_2's kind 14 (built by no caller) flows from a list and two states. */
    constructor(list: g3.r_2<Any?>, first: Any?, second: Any?, kind: Int) :
        this(object : c_2 { override fun b(cause: Throwable) = throw cause }, list, Ref.IntRef(), kind)

    override fun invoke(): Unit = throw UnsupportedOperationException("Compose runtime internal")
}

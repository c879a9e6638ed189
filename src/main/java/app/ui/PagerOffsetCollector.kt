/*
 * Runs as a three-argument suspend lambda. invoke builds a fresh copy that holds the pager and the
 * packed offset, then starts it right away. invokeSuspend is a small state machine: at stage 0 it
 * posts an n2_2 task through ii.d0_2.w and then suspends on pager.f. At stage 1 it takes the
 * resumed result. Either way it then posts an o2_2 task with that Boolean, and resuming before
 * invoke throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import o3.a
import q1.f

class PagerOffsetCollector(
    @JvmField val scope: ii.a0_2,
    @JvmField val
    listState: r2.u0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    @JvmField var stage: Int = 0
    @JvmField var pager: q1.q1_2? = null
    @JvmField var offset: Long = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? =
        PagerOffsetCollector(
            scope,
            listState, o2 as Continuation<Any?>?
        ).apply {
            // A null pager is accepted here but fails at the n!! call in stage 0.
            this.pager = o as q1.q1_2?
            this.offset = (o1 as o3.b_2).a
        }.invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val q = listState
        val p = scope
        return when (stage) {
            1 -> result.getOrThrow()
            0 -> {
                result.getOrThrow()
                val n = pager
                val o1 = offset
                ii.d0_2.w(
                    p,
                    null,
                    null, n2_2(q, o1, null, 0),
                    3
                )
                // The stage must be set before the suspending call, so that a resume goes to the
                // stage-1 branch.
                stage = 1
                val released = n!!.f(this)
                // An early return on suspension skips the final post; it runs only once a Boolean
                // result is at hand, directly or after resume.
                if (released === COROUTINE_SUSPENDED) {
                    return released
                } else released
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }.let {
            ii.d0_2.w(p, null, null, o2_2(q, it as Boolean, null), 3)
            Unit
        }
    }
}

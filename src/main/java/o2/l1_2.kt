/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh instance through create, then
 * invokeSuspend issues one m1.c_2Calls.c call on o whose target and spec depend on m. n records
 * whether that call has already been made.
 */
package o2

import hh.a

// Several animation lambdas in one class: [m] picks the target value and spec used to animate [o].
class l1_2(
    @JvmField val m: Int,
    @JvmField val o: m1.c_2,
    completion: lh.c_2<Any?>?
) : nh.i_2(2, completion), wh.h_2<Any?, Any?, Any?> {

    /**
     * n is 0 before the first step and is set to 1 before the call, so a resumed instance only
     * checks the result.
     */
    @JvmField
    var n: Int = 0

    /**
     * An m outside 0..7 becomes 8, which invokeSuspend handles in its else branch.
     */
    override fun create(value: Any?, completion: lh.c_2<*>): lh.c_2<hh.a0_2> =
        l1_2(if (m in 0..7) m else 8, o, completion as lh.c_2<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ii.a0_2
        val completion = p2 as lh.c_2<*>
        return (create(scope, completion) as l1_2).invokeSuspend(Result.success(hh.a0_2.a))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (n) {
            0 -> {
                result.getOrThrow()
                n = 1
                val outcome = when (m) {
                    // m = 0 targets 0f with no spec (flags 14). Values 1 to 5 target 1f, 6 and 7
                    // target 0f, and anything else targets 1f through m1.d_2.s(1.0f, 420.0f, ...).
                    0 -> m1.c_2Calls.c(o, 0.0f, null, null, this, 14)
                    1 -> m1.c_2Calls.c(o, 1.0f, m1.d_2.t(700, 2, xg.a_2.a), null, this, 12)
                    2 -> m1.c_2Calls.c(o, 1.0f, m1.d_2.t(900, 2, m1.x_2.a), null, this, 12)
                    3 -> m1.c_2Calls.c(o, 1.0f, m1.d_2.s(0.86f, 520.0f, null, 4), null, this, 12)
                    4 -> m1.c_2Calls.c(o, 1.0f, m1.d_2.t(700, 2, m1.x_2.a), null, this, 12)
                    5 -> m1.c_2Calls.c(o, 1.0f, m1.d_2.t(900, 2, m1.x_2.a), null, this, 12)
                    6 -> m1.c_2Calls.c(o, 0.0f, m1.d_2.s(0.5f, 400.0f, null, 4), null, this, 12)
                    7 -> m1.c_2Calls.c(o, 0.0f, m1.d_2.s(0.5f, 400.0f, null, 4), null, this, 12)
                    else -> m1.c_2Calls.c(o, 1.0f, m1.d_2.s(1.0f, 420.0f, null, 4), null, this, 12)
                }
                // The suspension sentinel is returned unchanged; re-entry with n = 1 only rethrows
                // a failed result.
                if (outcome === mh.a_2.COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return hh.a0_2.a
    }
}

/*
 * Runs one suspending call on a q2_2 as a coroutine body. invoke builds a fresh instance through
 * create with the caller's continuation and starts it with a successful unit result. invokeSuspend
 * then drives a two-state machine kept in label. type picks the q2_2 method: 0 and 7 call e, 1 and
 * 3 call c, 2 and 5 call f, and 4 and 6 call b. The instance invoke is called on only serves as a
 * template, because the call and the label change happen on the copy.
 */
package app.ui4

import hh.a

/**
 * Suspend lambda that runs one suspending operation of [viewModel]; [type] selects which one.
 */
@Suppress("UNCHECKED_CAST")
class LoadingCoroutine(
    @JvmField val viewModel: q2_2,
    completion: lh.c_2<Any?>?,
    @JvmField val type: Int
) : nh.i_2(2, completion), wh.h_2<Any?, Any?, Any?> {

    /**
     * 0 means the call has not started, and 1 means it was started, so the next invokeSuspend is a
     * resumption. Any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Returns a new instance with the same viewModel and type and a fresh label of 0, so each
     * start runs from the beginning; the value argument is ignored. Any type outside 0 to 6 is
     * copied as 7, which calls e like type 0.
     */
    override fun create(value: Any?, completion: lh.c_2<*>): lh.c_2<hh.a0_2> {
        return when (type) {
            0 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 0)
            1 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 1)
            2 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 2)
            3 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 3)
            4 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 4)
            5 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 5)
            6 -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 6)
            else -> LoadingCoroutine(this.viewModel, completion as lh.c_2<Any?>, 7)
        }
    }

    /**
     * The scope is cast but is only passed on as create's ignored value, and wrongly typed
     * arguments make the casts throw. The result is whatever invokeSuspend returns on that first
     * run: the suspension marker or hh.a0_2.a.
     */
    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val type = this.type
        val scope = scopeArg as ii.a0_2
        val continuation = continuationArg as lh.c_2<*>
        return when (type) {
            0 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            1 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            2 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            3 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            4 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            5 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            6 -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
            else -> (create(scope, continuation) as LoadingCoroutine).invokeSuspend(Result.success(hh.a0_2.a))
        }
    }

    /**
     * Example for type 0: on the first run label is 0, it becomes 1 and viewModel.e(this) is
     * called with this object as continuation. If e suspends, the marker is returned and the
     * caller suspends. When e finishes, this method is called again with e's result; label is 1,
     * so only hh.a_2.f(result) runs and hh.a0_2.a is returned. If e finishes without suspending,
     * the same unit is returned at once.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        // Reached only when label holds a value other than 0 or 1, which nothing
                        // in this class sets.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    // label is set before the call because the callee may resume this object
                    // before returning. That resumption must take the label 1 path rather than
                    // start the call again.
                    this.label = 1
                    val callResult = this.viewModel.e(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    // This is an identity comparison with the marker. Any other return value,
                    // including a real result of the call, is discarded and the branch completes
                    // with unit.
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.c(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.f(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.c(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            4 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.b(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            5 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.f(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            6 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.b(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    this.label = 1
                    val callResult = this.viewModel.e(this)
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (callResult === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }
        }
    }
}

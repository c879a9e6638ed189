package app.chat.ui

import app.jallerix.m_2
import app.jallerix.n_2
import app.jallerix.o0_2
import app.jallerix.a
import kotlin.coroutines.Continuation

/**
 * The block PointerGestureHandler hands to awaitPointerEventScope. Its scope is a restricted
 * suspension (only the receiver's own calls may suspend), so the body runs with it as receiver.
 */
class RefreshCoroutine(val kind: Int, val state: o0_2?) : (o0_2, Continuation<Unit>) -> Any? {

    /** The suspend lambda's constructor as PointerGestureHandler calls it: arity, completion, kind. */
    constructor(arity: Int, completion: Continuation<Unit>?, kind: Int) : this(kind, null)

    private val body: suspend o0_2.() -> Unit = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: o0_2, completion: Continuation<Unit>): Any? =
        (body as (o0_2, Continuation<Unit>) -> Any?).invoke(scope, completion)

    suspend fun o0_2.run() {

        // Kind 0 waits on main-pass events forever and discards them.
        if (kind == 0) {

            // There is no normal exit; the loop ends only when the coroutine is cancelled.
            while (true) {

                a(n_2.Main)

            }

        } else {

            // Consumes every change of each pointer event on the main pass
            while (true) {

                val event = a(n_2.Main) as m_2

                val it = event.a.iterator()

                while (it.hasNext()) {

                    it.next().a()

                }

            }

        }

    }

}

/** Stand-in: Compose UI's platform text-input node (androidx.lifecycle.p0_2 kind 5): c its view, a runs a session, d its session state (app.payment.DispatchLambda kind 3 clears it). Only the library builds that kind. */
package j4

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

abstract class l0 {
    abstract val c: Any?
    abstract fun a(session: Any?, continuation: Continuation<Any?>): Any?
    open val d: SessionState get() = throw UnsupportedOperationException("Compose UI internal")

    abstract class SessionState {
        abstract val b: AtomicReference<Any?>
        abstract val a: Job

        abstract class Job {
            abstract fun e()
        }
    }
}

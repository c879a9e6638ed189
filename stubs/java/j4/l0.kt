/** Stand-in: Compose UI's platform text-input node (androidx.lifecycle.p0_2 kind 5): c its view, a runs a session. Only the library builds that kind. */
package j4

import kotlin.coroutines.Continuation

abstract class l0 {
    abstract val c: Any?
    abstract fun a(session: Any?, continuation: Continuation<Any?>): Any?
}

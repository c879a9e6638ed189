/**
 * Stand-in: the push SDK's notification-click handler that androidx.lifecycle.p0_2's kind 4
 * ("clickSDKNotificationEvent") runs; only the SDK builds that kind. f logs, b.a.a checks a type.
 */
package em

import android.os.Bundle
import kotlin.coroutines.Continuation

abstract class i_2 {
    abstract val f: Logger
    abstract val b: Checks

    interface Logger {
        fun e(message: String)
    }

    interface Checks {
        val a: TypeCheck
    }

    interface TypeCheck {
        fun a(typeId: Int, continuation: Continuation<Any?>): Any?
    }

    companion object {
        @JvmStatic fun a(handler: i_2, extras: Bundle, action: String, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("push SDK internal")
    }
}

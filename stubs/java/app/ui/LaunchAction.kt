/**
 * The coroutine body that Compose text's async font load launches (MultiLambda kind 20 starts it
 * as kind 23 over its load task); the load task is a library internal only the library builds, so
 * this body throws.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LaunchAction(val first: Any?, val second: Any?, val kind: Int) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        throw UnsupportedOperationException("Compose text internal")
}

/**
 * The VK push SDK's component (its init state and the push-host arbiter it keeps, its initializer,
 * init job and background scope), which the arbiter update worker and the SDK's init bodies
 * (InitializerContinuation) read. The SDK is not served by any registry; a plain declaration with
 * the members called.
 */
package app.inject

import app.util2.SdkInitChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object AppComponent {
    val initState: Any? get() = SdkInitChecker.initSignal

    var arbiterSource: Any? = null
        private set

    fun updateArbiter(arbiter: Any?) {
        arbiterSource = arbiter
    }

    val initializerLazy: Lazy<Any?> = lazy { null }

    val initJob: Job? = null

    val defaultHandler: Any? = null

    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The log ModuleInitializer registers the SDK's modules with as it builds them. */
    val logger = ComponentLogger()

    /** The scope ModuleInitializer's analytics and push modules run in. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val syncComponent: Lazy<Any?> = lazy { null }

    val updateComponent: Lazy<Any?> = lazy { null }
}

/** The SDK's initializer, which its component holds lazily. */
abstract class Initializer {
    abstract suspend fun initialize()
}

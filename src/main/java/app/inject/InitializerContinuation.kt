/*
 * Runs the component's initializer and, separately, turns the result of a callback resolved on the
 * IO dispatcher into a Kotlin Result, waiting first for any pending init job.
 */
package app.inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.BlockingResult
import results.ResultCallback

suspend fun runSwitch(context: AppComponent) {
    val initializer = context.initializerLazy.value as Initializer
    initializer.initialize()
}

suspend fun runWithResult(context: AppComponent): Result<String> {
    context.initJob?.join()

    return try {
        AppComponent.defaultHandler
        val pending = BlockingResult()
        val callback = ResultCallback(pending)
        AppComponent.backgroundScope.launch(Dispatchers.IO) { callback.resolve() }
        // Blocks until the launched task delivers its value.
        Result.success(pending.await() as String)
    } catch (e: Throwable) {
        // Catches every Throwable, so a failed String cast of the awaited value also comes back as
        // a failure instead of propagating.
        Result.failure(e)
    }
}

package app.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartupWarmup(
    private val caseIndex: Int,
    private val model: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled suspend-lambda form Java builds and hands to launch: (model, completion, case). */
    constructor(model: MainViewModel, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, model)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Any index other than 0 or 1 logs out.
        when (caseIndex) {
            // Never returns: a state flow is collected for as long as the coroutine lives.
            0 -> model.sessionState.collect { model.onSessionState(it) }
            1 -> {
                // Sets the flag only after a 4000 ms wait, unless the coroutine is cancelled.
                delay(4000L)
                model.warmupDelayElapsed.value = true
            }
            else -> model.app.logout()
        }
    }
}

/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package worker

import kotlinx.coroutines.CoroutineScope

class BackgroundWorker(val scope: CoroutineScope)

class BackgroundWorkerJob(val worker: BackgroundWorker, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

package startup

import kotlinx.coroutines.CoroutineScope

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
class ServiceTask(val container: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
class r_2(val target: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

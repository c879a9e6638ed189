package activity

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
class ActivityCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}

package app.ui

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
class StateCollector(val a: Any?, val b: Any?, val c: Any?, val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}

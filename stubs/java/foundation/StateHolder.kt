package foundation

import kotlinx.coroutines.flow.Flow

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface StateHolder {
    val events: Events

    interface Events { val flow: Flow<Any?> }
}

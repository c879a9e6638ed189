package app.ui

import kotlinx.coroutines.flow.Flow

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface ChangeObserver {
    val source: Source

    interface Source { val flow: Flow<Any?> }
}

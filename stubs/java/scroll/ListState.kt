package scroll

import androidx.compose.runtime.MutableIntState

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface ListState {
    val position: Position
    val prefetcher: Prefetcher
    val remeasurer: Remeasurer?

    interface Position {
        val index: MutableIntState
        val offset: MutableIntState
        var lastKey: Any?
        fun set(index: Int, offset: Int)
    }

    interface Remeasurer { fun remeasure() }

    interface Prefetcher {
        var request: Any?
        var requestIndex: Int
        fun cancel()
    }
}

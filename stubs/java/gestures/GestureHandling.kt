package gestures

import foundation.ScrollNode

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
object GestureHandling {
    suspend fun handle(node: ScrollNode, arg: Any?) = Unit
}

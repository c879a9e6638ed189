/** Compose runtime's slot-release bookkeeping, an internal with no public counterpart (ComposeLambda kind 7): a plain declaration with the members called. */
package composable

import java.util.ArrayDeque

class SlotReleaser {
    val pending = ArrayDeque<Any>()
    fun release(slot: Any) {}
}

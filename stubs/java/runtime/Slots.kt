/** Compose runtime's slot-table entries (internals with no public counterpart, ComposeLambda kind 7): plain declarations with the members called. */
package runtime

class SlotHolder

class SkippedSlot

class RememberedSlot

class DisposableSlot {
    fun deactivate() {}
}

/** Composer.Empty, the "nothing remembered yet" marker. */
object EmptyMarker {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

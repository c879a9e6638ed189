/**
 * Compose foundation's anchored-drag scope (its state's offset and velocity), which
 * AnchoredDraggable keeps internal: app.ui4.FloatStateSetter writes each animated offset and
 * velocity there. A plain declaration with the members called.
 */
package app.gestures

import androidx.compose.runtime.MutableFloatState

class AnchorDragScope(val state: State) {
    class State(val offsetState: MutableFloatState, val velocityState: MutableFloatState)
}

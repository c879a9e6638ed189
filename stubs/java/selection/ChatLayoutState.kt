/** Compose foundation's internal selection-handle info (no public counterpart), as SyncedAtBinder kind 1 sets it. */
package selection

import runtime.Cursor

data class ChatLayoutState(val handle: Cursor, val position: Long, val anchor: Middle, val visible: Boolean)

/**
 * Compose foundation's internal selection-handle semantics (no public counterpart): the key, the
 * value it holds and the anchor, as SyncedAtBinder kind 1 sets them. Plain declarations.
 */
package selection

import androidx.compose.ui.semantics.SemanticsPropertyKey
import runtime.Cursor

data class ChatLayoutState(val handle: Cursor, val position: Long, val anchor: Middle, val visible: Boolean)

enum class Middle { Left, Middle, Right }

object IndicatorDefaults {
    val handleKey = SemanticsPropertyKey<ChatLayoutState>("SelectionHandleInfo")
}

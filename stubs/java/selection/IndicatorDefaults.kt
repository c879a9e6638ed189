/** Compose foundation's internal selection-handle semantics key (no public counterpart), as SyncedAtBinder kind 1 sets it. */
package selection

import androidx.compose.ui.semantics.SemanticsPropertyKey

object IndicatorDefaults {
    val handleKey = SemanticsPropertyKey<ChatLayoutState>("SelectionHandleInfo")
}

/**
 * Semantics keys that RichTextAction kinds 1, 3 and 4 set. No caller in the app builds those kinds
 * and which of Compose's keys they are is not known, so they are plain keys of the types set, under
 * the names used.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    val label = SemanticsPropertyKey<String>("label")
    val order = SemanticsPropertyKey<Float>("order")
    val marker = SemanticsPropertyKey<SemanticsMarker>("marker")
}

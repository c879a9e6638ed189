/** Modifier.semantics under the made-up name semantics.semantics, for Kotlin callers (semantics.SemanticsKt serves Java). */
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics as composeSemantics

@Suppress("UNCHECKED_CAST")
fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
    modifier.composeSemantics(mergeDescendants) { properties(this) }

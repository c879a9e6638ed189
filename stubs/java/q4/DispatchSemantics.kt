/**
 * Semantics keys and setters app.ui.DispatchFunction2 kind 21 uses (a sheet's semantics): v_2.u
 * the traversal index and m_2.b the dismiss action (our reading: which keys they were the tree does
 * not show), a_2 an AccessibilityAction, c sets a key.
 */
package q4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias a_2<T> = androidx.compose.ui.semantics.AccessibilityAction<T>

object v_2 {
    @JvmField val u = SemanticsProperties.TraversalIndex

    /** The Unit-valued key app.ui.SwitchFunction kind 10 sets (which one the tree does not show). */
    @JvmField val B = SemanticsPropertyKey<Unit>("B")
}

object m_2 {
    @JvmField val b = SemanticsActions.Dismiss
}

@Suppress("UNCHECKED_CAST")
fun SemanticsPropertyReceiver.c(key: SemanticsPropertyKey<*>, value: Any?) = set(key as SemanticsPropertyKey<Any?>, value)

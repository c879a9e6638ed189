/**
 * compose-ui's ComposeUiNode (published-internal, so Kotlin can't name it): the node type and its
 * companion's constructor and setters as an inlined Layout applies them, taken from the real
 * companion through i4.g_2. ApplyOnDeferredFlag is the init step older layouts ran; Compose 1.9.4
 * has none, so it does nothing.
 */
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

@Suppress("UNCHECKED_CAST")
interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = i4.g_2.b as () -> ComposeUiNode
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = i4.g_2.f as ComposeUiNode.(MeasurePolicy) -> Unit
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = i4.g_2.e as ComposeUiNode.(CompositionLocalMap) -> Unit
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = i4.g_2.g as ComposeUiNode.(Int) -> Unit
        val ApplyOnDeferredFlag: ComposeUiNode.() -> Unit = i4.g_2.h as ComposeUiNode.() -> Unit
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = i4.g_2.d as ComposeUiNode.(Modifier) -> Unit
    }
}

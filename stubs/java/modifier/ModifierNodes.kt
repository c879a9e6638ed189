/** compose-ui's Modifier.Element, and a modifier node as the decompiled code reads it (its attached flag and coroutine scope, internal accessors there), under the made-up names app.payment.DispatchLambda2 kinds 4, 6 and 19 use. */
package modifier

typealias ModifierElement = androidx.compose.ui.Modifier.Element

abstract class ModifierNode {
    abstract val attached: Boolean
    abstract fun coroutineScope(): kotlinx.coroutines.CoroutineScope
}

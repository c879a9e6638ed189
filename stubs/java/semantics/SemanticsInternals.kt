/** compose-ui's SemanticsNode and SemanticsPropertyReceiver, and a semantics value setter and its holder (internal there), under the made-up names app.payment.DispatchLambda2 kinds 12, 13 and 28 use: plain declarations but the aliases. */
package semantics

typealias SemanticsElement = androidx.compose.ui.semantics.SemanticsNode
typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

abstract class ValueHolder {
    abstract val value: Any?
}

object SemanticsSetters {
    fun setValue(receiver: PropertyReceiver, value: Any?): Unit = throw UnsupportedOperationException("Compose UI internal")
}

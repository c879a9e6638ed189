/** A node holding an optional acceptance callback, from a library not identified (app.ui.LambdaAdapter kind 3): a plain declaration. */
package nodes

class CallbackHolder(@JvmField val callback: Acceptor?)

fun interface Acceptor {
    fun accepts(value: Any?): Boolean
}

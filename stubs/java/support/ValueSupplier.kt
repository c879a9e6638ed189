/** Stand-in for the pay SDK's multi-kind supplier (not served by any registry): kind 21 gives back its value (a response wrapped in a source); the other kinds' bodies are not in the tree. */
package support

class ValueSupplier(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> value
        else -> throw UnsupportedOperationException("supplier kind $kind runs only with a pay client")
    }
}

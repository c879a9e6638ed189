/** The pay SDK's captured-argument callbacks under made-up names (a backend call, kind 7, and the actions of kinds 11 and 22), whose bodies are not in the tree: plain declarations; they run only with a pay client, which is never created here. */
package callbacks

@Suppress("UNUSED_PARAMETER")
class CapturingCallable(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("the pay backend call runs only with a pay client")
}

@Suppress("UNUSED_PARAMETER")
class CapturingAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException("the pay SDK's action runs only with a pay client")
}

/** A listener handler, its dispatcher and queued call, internals of a library not identified, under the made-up names app.payment.DispatchLambda2 kind 24 uses: plain declarations with the members called. */
package listeners

abstract class ListenerHandler {
    abstract val listener: Any?
}

class ListenerCall(val listener: Any?, val payload: Any?, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("internal of a library not identified")
}

object ListenerDispatcher {
    fun post(handler: Any?, call: Runnable): Unit = throw UnsupportedOperationException("internal of a library not identified")
}

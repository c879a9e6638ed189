/** A dispatch target and its request, internals of a library not identified, under the made-up names app.payment.DispatchLambda2 kind 10 uses: plain declarations with the members called. */
package dispatch

interface DispatchTarget {
    fun dispatch(payload: Any?): Any?
}

abstract class DispatchRequest {
    abstract val payload: Any?
}

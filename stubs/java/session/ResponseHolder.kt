/** Pay SDK internals app.network.DelegateInvoker reads (the SDK is not served by any registry): plain declarations. */
package session

class ResponseHolder(val response: Any?)

interface SessionProvider {
    fun session(): Any?
}

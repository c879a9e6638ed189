/** kotlinx.coroutines' buffered channel (close and tryReceive, internal forms) and its closed marker under the obfuscated names app.payment.DispatchLambda kind 10 drains: plain declarations. */
package ki

abstract class h_2 {
    abstract fun m(cause: Throwable?, cancel: Boolean): Boolean
    abstract fun e(): Any?
}

class n_2

/** A blocking HTTP layer's request (c its URL) and client (f prepares, c runs a request), as app.util2.Adapter's resolveRequest calls them; from a library not identified: plain declarations. */
package app.network

abstract class n_2 {
    abstract val c: Any?
}

abstract class l_2 {
    abstract fun f()
    abstract fun c(request: n_2): ag.p_2
}

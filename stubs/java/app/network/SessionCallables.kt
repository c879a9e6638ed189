/**
 * The callables AuthFlowMapper builds its singles from (the RuStore app's sign-in, which can't be
 * had here): kind 22 of [ArgumentCallable] gives its argument (the cached token); the anonymous
 * token request ([PairCallable] kind 6) is the RuStore app's and is not here.
 */
package app.network

class ArgumentCallable(val kind: Int, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 22) argument else throw UnsupportedOperationException("argument callable kind $kind")
}

class PairCallable(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("RuStore sign-in stand-in (kind $kind)")
}
